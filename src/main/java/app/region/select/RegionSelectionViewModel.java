/*
 * Holds the state of the region selection screen: the region and user API clients, built when the
 * view model is created, the loaded region list and the selected region. The selected region lives
 * in a NotifyingValueDelegate that starts as null. Its getter and setter reach it through the
 * single property reference in $$delegatedProperties, the way Kotlin delegated properties are
 * accessed.
 */
package app.region.select;

import com.galtedor.bora.api.client.model.RegionInfo;
import com.galtedor.bora.api.client.model.RegionListInfo;
import com.galtedor.bora.api.client.service.RegionApi;
import com.galtedor.bora.api.client.service.UserApi;

import app.api.ApiClient;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegionSelectionViewModel extends ObservableHost {
   public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegionSelectionViewModel.class), "selectedRegion", "getSelectedRegion()Lcom/galtedor/bora/api/client/model/RegionInfo;"))};
   @NotNull
   public final RegionApi regionApi = ApiClient.INSTANCE.createApi(RegionApi.class);

   @NotNull
   public final UserApi userApi = ApiClient.INSTANCE.createApi(UserApi.class);

   @Nullable
   public RegionListInfo regionList;
   @NotNull
   public final NotifyingValueDelegate selectedRegionState = new NotifyingValueDelegate<>(227, null);

   @Nullable
   public final RegionInfo getSelectedRegion() {
      return (RegionInfo)this.selectedRegionState.getValue(this, $$delegatedProperties[0]);
   }

   public final void setSelectedRegion(@Nullable RegionInfo regionInfo) {
      this.selectedRegionState.setValue(this, $$delegatedProperties[0], regionInfo);
   }
}
