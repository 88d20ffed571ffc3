/*
 * Receives product details, hides the fragment's loading dialog, appends the details to the
 * fragment's skuList, moves the entry whose a() matches the sma_productId remote config value to
 * the front, and then posts MergedRunnable kind 16 to the UI thread.
 */
package app.subscription

import android.util.Log
import com.android.billingclient.api.SkuDetails
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlin.jvm.internal.Lambda

class SkuListHandler(val fragment: SalesPageFragment) : Lambda<Unit>(1), (List<SkuDetails>) -> Unit {
    override fun invoke(result: List<SkuDetails>) {
        val skuDetailsList: List<SkuDetails> = result
        val f = fragment
        SalesPageFragment.toggleLoadingDialog(f, false)
        // skuList must already be non-null or !! throws; addAll appends, so entries from earlier
        // calls stay in the list.
        val skuList = f.skuList!!
        skuList.addAll(skuDetailsList)
        var selectedSku: SkuDetails? = null
        var index = 0
        // When several entries match, the last match is the one moved.
        for (next in skuList) {
            val index2 = index + 1
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            val skuDetails = next as SkuDetails
            // Remote config is read once per entry and the comparison ignores case.
            if (skuDetails.a().equals(Firebase.remoteConfig.getString("sma_productId"), ignoreCase = true)) {
                Log.e("res", "${skuDetails.a()} ${skuDetails.b.optString("freeTrialPeriod")} ${skuDetails.b.optString("subscriptionPeriod")}")
                selectedSku = skuDetails
            }
            Log.e("res 1", "${skuDetails.a()} ${skuDetails.b.optString("freeTrialPeriod")} ${skuDetails.b.optString("subscriptionPeriod")}")
            index = index2
        }
        // The configured product is shown first
        if (selectedSku != null) {
            // remove drops the first equal element and add at 0 puts it at the head, so [A, B, C]
            // with C configured becomes [C, A, B].
            skuList.remove(selectedSku)
            skuList.add(0, selectedSku)
        }
        f.requireActivity().runOnUiThread(androidx.compose.material.ripple.MergedRunnable(f, 16))
    }
}
