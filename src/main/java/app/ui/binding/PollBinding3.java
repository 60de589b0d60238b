/*
 * Abstract binding base for a poll result view. It holds the animation, list and title views, and
 * subclasses implement the three setters for state, poll and loading.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galtedor.bora.api.client.model.PollInfo;
import com.obbetra.bora.base.widget.recyclerview.VerticalFadeOutRecyclerView;

import app.live.poll.ui.PollResultAdapter;

public abstract class PollBinding3 extends ViewDataBinding {

   public abstract void setState(PollResultAdapter state);

   public abstract void setPoll(PollInfo poll);

   public abstract void setLoading(Boolean loading);

   public final LottieAnimationView animation;
   public final VerticalFadeOutRecyclerView list;
   public final TextView title;
   /**
    * These fields stay null until assigned. loading is a boxed Boolean, so null is a separate
    * value from false.
    */
   public PollResultAdapter state;
   public PollInfo poll;
   public Boolean loading;

   public PollBinding3(Object _bindingComponent,
                       View _root,
                       int _localFieldCount,
                       LottieAnimationView animation,
                       View blocker,
                       VerticalFadeOutRecyclerView list,
                       TextView title) {
      super(_bindingComponent, _root, _localFieldCount);
      this.animation = animation;
      this.list = list;
      this.title = title;
   }
}
