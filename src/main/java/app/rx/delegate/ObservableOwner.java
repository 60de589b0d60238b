/*
 * A BaseObservable subclass that adds no members.
 */
package app.rx.delegate;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

public class ObservableOwner extends BaseObservable implements Observable {
}
