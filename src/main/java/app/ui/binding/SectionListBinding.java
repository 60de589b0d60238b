/*
 * Abstract holder for a section layout: a container, a text view and five included
 * IndexedImageBinding rows, plus the ScoreViewModel field that a subclass fills through
 * setSectionModel. titleView receives the view passed as sectionScore, while the sectionName and
 * sectionPlaytime views are accepted but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.score.ScoreViewModel;

public abstract class SectionListBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final IndexedImageBinding firstImage;

  public final IndexedImageBinding fourthImage;

  public final IndexedImageBinding secondImage;

  public final TextView titleView;

  public final IndexedImageBinding thirdImage;

  public final IndexedImageBinding fifthImage;

  public ScoreViewModel viewModel;

  public SectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView sectionName, IndexedImageBinding first,
      IndexedImageBinding second, TextView sectionScore, IndexedImageBinding third,
      IndexedImageBinding fourth, TextView sectionPlaytime, IndexedImageBinding fifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstImage = first;
    this.secondImage = second;
    this.titleView = sectionScore;
    this.thirdImage = third;
    this.fourthImage = fourth;
    this.fifthImage = fifth;
    // Each non-null included binding is attached with setContainedBinding, which makes this
    // binding its parent so the child rebinds along with it; absent includes are skipped.
    if (first != null) {
      setContainedBinding(first);
    }
    if (second != null) {
      setContainedBinding(second);
    }
    if (third != null) {
      setContainedBinding(third);
    }
    if (fourth != null) {
      setContainedBinding(fourth);
    }
    if (fifth != null) {
      setContainedBinding(fifth);
    }
  }

  public abstract void setSectionModel(ScoreViewModel sectionModel);
}
