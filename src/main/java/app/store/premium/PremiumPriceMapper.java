/*
 * Maps a product-id-to-SkuDetails map onto the premium products the mapper was built with. It
 * yields one price entry for each product that has both store details and at least one grade, and
 * skips the rest. Products are visited in list order, so the output keeps that order.
 */
package app.store.premium;

import com.android.billingclient.api.SkuDetails;
import com.galtedor.bora.api.client.model.GooglePlayPremiumProductInfo;
import com.galtedor.bora.api.client.model.GooglePlayPremiumProductInfoList;
import com.galtedor.bora.api.client.model.PremiumGradeInfo;
import com.obbetra.bora.ui.store.model.PremiumProductPriceInfo;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class PremiumPriceMapper<T, R> implements Function<T, R> {
    public final GooglePlayPremiumProductInfoList productList;

    public PremiumPriceMapper(GooglePlayPremiumProductInfoList productList) {
        this.productList = productList;
    }

    @Override
    public Object apply(Object it) {
        Map response = (Map) it;
        ArrayList<PremiumProductPriceInfo> list = new ArrayList<>();
        for (GooglePlayPremiumProductInfo productInfo : (Iterable<GooglePlayPremiumProductInfo>) productList.getProducts()) {
            SkuDetails skuDetails = (SkuDetails) response.get(productInfo.getProductId());
            PremiumProductPriceInfo priceInfo = null;
            if (skuDetails != null) {
                // first grade, if any
                Iterator<PremiumGradeInfo> grades = productInfo.getTotalGrades().iterator();
                // Only this grade is used: its type, the store SKU and localized price, and its
                // diamond figures fill the entry, so a product with no grades gets no entry.
                PremiumGradeInfo memberGradeInfo = grades.hasNext() ? grades.next() : null;
                if (memberGradeInfo != null) {
                    // The last field is the bonus, periodic minus original periodic diamonds; for
                    // example, 120 and 100 give "20". All three diamond numbers are passed as
                    // strings.
                    priceInfo = new PremiumProductPriceInfo(
                            memberGradeInfo.getType(),
                            skuDetails.getSku(),
                            skuDetails.getPrice(),
                            String.valueOf(memberGradeInfo.getOriginalPeriodicDiamonds()),
                            String.valueOf(memberGradeInfo.getDiamondBonusPercentage()),
                            String.valueOf(memberGradeInfo.getPeriodicDiamonds() - memberGradeInfo.getOriginalPeriodicDiamonds()));
                }
            }
            if (priceInfo != null) {
                list.add(priceInfo);
            }
        }
        return list;
    }
}
