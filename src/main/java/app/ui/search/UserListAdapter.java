/*
 * A RecyclerView adapter that shows one row for each entry in its items list and reports
 * profile-image taps through the onItemClick callback given at construction. onCreateViewHolder
 * inflates the row as a ProfileBinding and attaches a UserClickListener. onBindViewHolder fills in
 * the decoration, image and name from the SimpleUserInfo at that position and executes the
 * bindings at once. The list starts empty, and the adapter itself never adds to it.
 */
package app.ui.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.obbetra.bora.R;

import app.animation2.ObservableAdapter;
import app.ui.binding.ProfileBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserListAdapter extends ObservableAdapter {
    /**
     * getItemCount returns this list's size, so callers must notify the adapter after changing the
     * list for the rows to update.
     */
    public final ArrayList<SimpleUserInfo> items;
    public final Function1<SimpleUserInfo, Unit> onItemClick;

    public UserListAdapter(Function1<? super SimpleUserInfo, Unit> onItemClick) {
        // An unchecked cast narrows the callback's wildcard type; the callback only ever receives
        // SimpleUserInfo values.
        this.onItemClick = (Function1<SimpleUserInfo, Unit>) onItemClick;
        this.items = new ArrayList<>();
    }

    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public final ProfileBinding binding;

        public UserViewHolder(ProfileBinding profileBinding) {
            super(profileBinding.getRoot());
            this.binding = profileBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            ProfileBinding profileBinding = userViewHolder.binding;
            Object obj = this.items.get(position);
            Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
            SimpleUserInfo simpleUserInfo = (SimpleUserInfo) obj;
            profileBinding.setDecorationUrl(simpleUserInfo.getDecoration().getCompactProfileDecorationUrl());
            profileBinding.setImageUrl(simpleUserInfo.getProfileImageUrl());
            profileBinding.setName(simpleUserInfo.getDisplayName());
            // Executing the pending bindings at once stops a recycled row from showing the
            // previous user's data until the next frame.
            profileBinding.executePendingBindings();
            return;
        }
        Intrinsics.checkNotNullParameter(holder, "holder");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_user_list, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026user_list, parent, false)");
            UserViewHolder userViewHolder = new UserViewHolder((ProfileBinding) binding);
            // Each holder gets one listener at creation. Because the listener reads the position
            // at click time, rebinding the holder to another user needs no new listener.
            userViewHolder.binding.profileImage.setOnClickListener(new UserClickListener(userViewHolder, this));
            return userViewHolder;
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }
}
