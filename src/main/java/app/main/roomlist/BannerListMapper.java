/*
 * Extracts the banner list from a banner response so an Rx chain can carry the list alone. The
 * single shared instance holds no state.
 */
package app.main.roomlist;

import com.galtedor.bora.api.client.model.BannerInfoListResponse;

import io.reactivex.functions.Function;

import java.util.List;

@SuppressWarnings("rawtypes")
public final class BannerListMapper implements Function<BannerInfoListResponse, List> {
    public static final BannerListMapper INSTANCE = new BannerListMapper();

    @Override
    public List apply(BannerInfoListResponse response) {
        return response.getBanners();
    }
}
