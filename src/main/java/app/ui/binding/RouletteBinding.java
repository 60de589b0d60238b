/*
 * Exposes the views of a roulette screen: a RouletteBackgroundView, a play ImageView and a
 * CardView with the winning option's text. It declares no variables. The constructor keeps six of
 * the eight views it receives, and the root ConstraintLayout and the left icon are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.ui.roulette.RouletteBackgroundView;

public abstract class RouletteBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout containerRouletteText;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final RouletteBackgroundView rouletteView;

    @NonNull
    public final CardView winOption;

    @NonNull
    public final TextView winOptionText;

    public RouletteBinding(Object bindingComponent, View root, int localFieldCount, 
        ConstraintLayout rootLayout, 
        RelativeLayout topLayout, 
        RelativeLayout bottomLayout, 
        ImageView leftIconView, 
        ImageView iconView, 
        RouletteBackgroundView rouletteView, 
        CardView cardView, 
        TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        // The top layout becomes container and the bottom layout becomes containerRouletteText.
        // The icon, card and title views likewise feed playButton, winOption and winOptionText.
        this.container = topLayout;
        this.containerRouletteText = bottomLayout;
        this.playButton = iconView;
        this.rouletteView = rouletteView;
        this.winOption = cardView;
        this.winOptionText = titleView;
    }

}
