/*
 * Supplies a ViewModelStore on demand as a Kotlin Function0, with kind picking where it comes
 * from. Each case uses one of three sources: the source itself as a ComponentActivity, the
 * activity of the source as a Fragment via requireActivity(), or the ViewModelStoreOwner returned
 * by invoking the source as a Function0. Every result passes through
 * checkExpressionValueIsNotNull, so a null store fails there instead of reaching the caller.
 * Because source is typed Object, a source that does not match its kind fails with
 * ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLookup extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Picks the case in invoke. Values 0 through 58 are handled, and any other value throws
     * NullPointerException on the first invoke.
     */
    public final int kind;
    /**
     * Its required type depends on kind: a ComponentActivity, a Fragment, or a Function0 whose
     * result is a ViewModelStoreOwner. Check the case for a kind before reusing it with a new
     * source.
     */
    public final Object source;

    public ViewModelStoreLookup(int kind, Object source) {
        // super(0) gives the lambda an arity of zero, matching Function0.
        super(0);
        this.kind = kind;
        this.source = source;
    }

    /**
     * Nothing is cached, so every call repeats the lookup and reflects the owner's store at that
     * moment.
     */
    @Override
    public final ViewModelStore invoke() {
        // The 59 cases fall into three groups. Kinds 0, 1, 2, 27, 28, 31, 32, 35, 36, 43, 45 to
        // 48, 50, 53, 54, 57 and 58 read the activity directly. Kinds 3, 29, 34, 44, 51 and 52 go
        // through a fragment's activity. All remaining kinds invoke a producer.
        switch (this.kind) {
            // Direct lookup: the source is the activity itself, so the store is that activity's
            // own.
            case 0:
                ViewModelStore viewModelStore = ((ComponentActivity) this.source).getViewModelStore();
                // The string only labels the exception thrown when the value is null; it has no
                // effect when the store is present.
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
                return viewModelStore;
            // Same direct lookup as kind 0, carried as its own copy so it can change without
            // touching kind 0.
            case 1:
                ViewModelStore viewModelStore2 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore2, "viewModelStore");
                return viewModelStore2;
            // Direct lookup again; kinds 0, 1 and 2 are the first run of activity sources.
            case 2:
                ViewModelStore viewModelStore3 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore3, "viewModelStore");
                return viewModelStore3;
            // Fragment lookup: the store comes from the host activity, not the fragment, so view
            // models fetched this way are scoped to the activity.
            case 3:
                // requireActivity() throws IllegalStateException when the fragment is not attached
                // to an activity, so this kind only works between attach and detach.
                ComponentActivity requireActivity = ((Fragment) this.source).requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
                ViewModelStore viewModelStore4 = requireActivity.getViewModelStore();
                // The first check guards the activity and this one the store; each names its own
                // expression in the failure message.
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore4, "requireActivity().viewModelStore");
                return viewModelStore4;
            // Producer lookup: the Function0 is invoked on every call, so the owner it returns may
            // differ between calls.
            case 4:
                // If the producer returns an object that is not a ViewModelStoreOwner, the cast
                // throws ClassCastException before any store is read.
                ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore5, "ownerProducer().viewModelStore");
                return viewModelStore5;
            // Kinds 4 through 26 form one unbroken run of producer lookups, each with its own copy
            // of the same code.
            case 5:
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore6, "ownerProducer().viewModelStore");
                return viewModelStore6;
            case 6:
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore7, "ownerProducer().viewModelStore");
                return viewModelStore7;
            case 7:
                ViewModelStore viewModelStore8 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore8, "ownerProducer().viewModelStore");
                return viewModelStore8;
            case 8:
                ViewModelStore viewModelStore9 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore9, "ownerProducer().viewModelStore");
                return viewModelStore9;
            case 9:
                ViewModelStore viewModelStore10 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore10, "ownerProducer().viewModelStore");
                return viewModelStore10;
            case 10:
                ViewModelStore viewModelStore11 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore11, "ownerProducer().viewModelStore");
                return viewModelStore11;
            case 11:
                ViewModelStore viewModelStore12 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore12, "ownerProducer().viewModelStore");
                return viewModelStore12;
            case 12:
                ViewModelStore viewModelStore13 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore13, "ownerProducer().viewModelStore");
                return viewModelStore13;
            // Still inside the producer run; the source for these kinds must be a Function0, never
            // the activity itself.
            case 13:
                ViewModelStore viewModelStore14 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore14, "ownerProducer().viewModelStore");
                return viewModelStore14;
            case 14:
                ViewModelStore viewModelStore15 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore15, "ownerProducer().viewModelStore");
                return viewModelStore15;
            case 15:
                ViewModelStore viewModelStore16 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore16, "ownerProducer().viewModelStore");
                return viewModelStore16;
            case 16:
                ViewModelStore viewModelStore17 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore17, "ownerProducer().viewModelStore");
                return viewModelStore17;
            case 17:
                ViewModelStore viewModelStore18 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore18, "ownerProducer().viewModelStore");
                return viewModelStore18;
            case 18:
                ViewModelStore viewModelStore19 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore19, "ownerProducer().viewModelStore");
                return viewModelStore19;
            case 19:
                ViewModelStore viewModelStore20 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore20, "ownerProducer().viewModelStore");
                return viewModelStore20;
            // Producer lookup, identical in behavior to kind 4.
            case 20:
                ViewModelStore viewModelStore21 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore21, "ownerProducer().viewModelStore");
                return viewModelStore21;
            case 21:
                ViewModelStore viewModelStore22 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore22, "ownerProducer().viewModelStore");
                return viewModelStore22;
            case 22:
                ViewModelStore viewModelStore23 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore23, "ownerProducer().viewModelStore");
                return viewModelStore23;
            case 23:
                ViewModelStore viewModelStore24 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore24, "ownerProducer().viewModelStore");
                return viewModelStore24;
            case 24:
                ViewModelStore viewModelStore25 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore25, "ownerProducer().viewModelStore");
                return viewModelStore25;
            case 25:
                ViewModelStore viewModelStore26 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore26, "ownerProducer().viewModelStore");
                return viewModelStore26;
            // Kind 26 closes the run of producer lookups that began at kind 4.
            case 26:
                ViewModelStore viewModelStore27 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore27, "ownerProducer().viewModelStore");
                return viewModelStore27;
            // Kind 27 switches back to the direct activity lookup, so its source must be an
            // activity even though kind 26 before it expects a producer.
            case 27:
                ViewModelStore viewModelStore28 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore28, "viewModelStore");
                return viewModelStore28;
            case 28:
                ViewModelStore viewModelStore29 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore29, "viewModelStore");
                return viewModelStore29;
            // Fragment lookup like kind 3; it shares the host activity's store rather than using
            // the fragment's own.
            case 29:
                ComponentActivity requireActivity2 = ((Fragment) this.source).requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(requireActivity2, "requireActivity()");
                ViewModelStore viewModelStore30 = requireActivity2.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore30, "requireActivity().viewModelStore");
                return viewModelStore30;
            // A single producer lookup between two activity runs; the source is a Function0 here,
            // unlike kinds 29 and 31.
            case 30:
                ViewModelStore viewModelStore31 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore31, "ownerProducer().viewModelStore");
                return viewModelStore31;
            // Kinds 31 and 32 are direct activity lookups.
            case 31:
                ViewModelStore viewModelStore32 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore32, "viewModelStore");
                return viewModelStore32;
            case 32:
                ViewModelStore viewModelStore33 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore33, "viewModelStore");
                return viewModelStore33;
            // Producer lookup on its own between kinds 32 and 34.
            case 33:
                ViewModelStore viewModelStore34 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore34, "ownerProducer().viewModelStore");
                return viewModelStore34;
            // Fragment lookup again; requireActivity() must succeed, or the call throws before the
            // store is read.
            case 34:
                ComponentActivity requireActivity3 = ((Fragment) this.source).requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(requireActivity3, "requireActivity()");
                ViewModelStore viewModelStore35 = requireActivity3.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore35, "requireActivity().viewModelStore");
                return viewModelStore35;
            // Kinds 35 and 36 read the activity's store directly.
            case 35:
                ViewModelStore viewModelStore36 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore36, "viewModelStore");
                return viewModelStore36;
            case 36:
                ViewModelStore viewModelStore37 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore37, "viewModelStore");
                return viewModelStore37;
            // Kinds 37 to 42 are six consecutive producer lookups.
            case 37:
                ViewModelStore viewModelStore38 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore38, "ownerProducer().viewModelStore");
                return viewModelStore38;
            case 38:
                ViewModelStore viewModelStore39 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore39, "ownerProducer().viewModelStore");
                return viewModelStore39;
            case 39:
                ViewModelStore viewModelStore40 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore40, "ownerProducer().viewModelStore");
                return viewModelStore40;
            case 40:
                ViewModelStore viewModelStore41 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore41, "ownerProducer().viewModelStore");
                return viewModelStore41;
            case 41:
                ViewModelStore viewModelStore42 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore42, "ownerProducer().viewModelStore");
                return viewModelStore42;
            case 42:
                ViewModelStore viewModelStore43 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore43, "ownerProducer().viewModelStore");
                return viewModelStore43;
            // Direct activity lookup, single between the producer run and kind 44.
            case 43:
                ViewModelStore viewModelStore44 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore44, "viewModelStore");
                return viewModelStore44;
            // Fragment lookup; fails when invoked before the fragment is attached.
            case 44:
                ComponentActivity requireActivity4 = ((Fragment) this.source).requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(requireActivity4, "requireActivity()");
                ViewModelStore viewModelStore45 = requireActivity4.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore45, "requireActivity().viewModelStore");
                return viewModelStore45;
            // Kinds 45 to 48 all take the activity directly.
            case 45:
                ViewModelStore viewModelStore46 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore46, "viewModelStore");
                return viewModelStore46;
            case 46:
                ViewModelStore viewModelStore47 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore47, "viewModelStore");
                return viewModelStore47;
            case 47:
                ViewModelStore viewModelStore48 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore48, "viewModelStore");
                return viewModelStore48;
            case 48:
                ViewModelStore viewModelStore49 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore49, "viewModelStore");
                return viewModelStore49;
            // Producer lookup, the only one between kinds 48 and 55.
            case 49:
                ViewModelStore viewModelStore50 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore50, "ownerProducer().viewModelStore");
                return viewModelStore50;
            // Direct activity lookup.
            case 50:
                ViewModelStore viewModelStore51 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore51, "viewModelStore");
                return viewModelStore51;
            // Kinds 51 and 52 both go through requireActivity(), so both return the same host
            // activity's store for a given fragment.
            case 51:
                ComponentActivity requireActivity5 = ((Fragment) this.source).requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(requireActivity5, "requireActivity()");
                ViewModelStore viewModelStore52 = requireActivity5.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore52, "requireActivity().viewModelStore");
                return viewModelStore52;
            case 52:
                ComponentActivity requireActivity6 = ((Fragment) this.source).requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(requireActivity6, "requireActivity()");
                ViewModelStore viewModelStore53 = requireActivity6.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore53, "requireActivity().viewModelStore");
                return viewModelStore53;
            // Kinds 53 and 54 read the activity's store directly.
            case 53:
                ViewModelStore viewModelStore54 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore54, "viewModelStore");
                return viewModelStore54;
            case 54:
                ViewModelStore viewModelStore55 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore55, "viewModelStore");
                return viewModelStore55;
            // Kinds 55 and 56 are the last producer lookups.
            case 55:
                ViewModelStore viewModelStore56 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore56, "ownerProducer().viewModelStore");
                return viewModelStore56;
            case 56:
                ViewModelStore viewModelStore57 = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore57, "ownerProducer().viewModelStore");
                return viewModelStore57;
            // Kinds 57 and 58 are the last direct activity lookups.
            case 57:
                ViewModelStore viewModelStore58 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore58, "viewModelStore");
                return viewModelStore58;
            case 58:
                ViewModelStore viewModelStore59 = ((ComponentActivity) this.source).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore59, "viewModelStore");
                return viewModelStore59;
            // Any kind outside 0 to 58 reaches throw null, which raises NullPointerException and
            // returns no store.
            default:
                throw null;
        }
    }
}
