/*
 * Provider that returns a new RegionSelectionViewModel on every get call, while InstanceHolder
 * keeps one shared provider.
 */
package app.region.select;

public final class RegionSelectionViewModelProvider implements javax.inject.Provider {

	public static final class InstanceHolder {
		public static final RegionSelectionViewModelProvider INSTANCE = new RegionSelectionViewModelProvider();
	}

	@Override
	public Object get() {
		return new RegionSelectionViewModel();
	}
}
