/*
 * Fills one subscription plan row from a JSON product description, then styles it from selection
 * state held in the adapter. The subscriptionPeriod text picks the label: any m gives a monthly
 * price with a trial counted in weeks, any y gives an annual price with a per-month figure, and
 * anything else gives a weekly price with a trial counted in days. After the text,
 * adapter.selectedPosition drives the check icon and adapter.lastSelected drives colours, text
 * size and card background, so the row's look changes only when bind runs again. A missing JSON
 * key makes bind throw JSONException.
 */
package app.subscription

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.slomo.lapse.R
import databinding.ItemPlanBinding
import gallery.ui.ClickListener
import org.json.JSONException
import org.json.JSONObject
import java.util.Currency
import java.util.Locale

/**
 * Keeps the adapter so bind can read its selection fields and pass it on to the click listener.
 */
class PlanViewHolder(val adapter: PlanAdapter, val binding: ItemPlanBinding) : RecyclerView.ViewHolder(binding.root as LinearLayout) {
    @SuppressLint("SetTextI18n")
    @Throws(JSONException::class)
    fun bind(json: JSONObject) {
        Log.e("res", "bind")
        Log.i("subsss ==", json.toString())
        val currencyCode = json.getString("price_currency_code")
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217;
        // the currency is used only for its symbol in the yearly label.
        val currency = Currency.getInstance(currencyCode)
        when {
            // Checked before the yearly case, so a period containing both m and y is labelled
            // monthly.
            json.getString("subscriptionPeriod").contains("m", ignoreCase = true) -> {
                val array = json.getString("freeTrialPeriod").split("P")
                // The trial text is split on P and the part before W is read as weeks, e.g. P1W
                // gives 1 * 7 = 7 days free; a trial such as P3D makes parseInt throw
                // NumberFormatException.
                binding.priceText.text = String.format(Locale.ENGLISH, "%s", "${json.getString("price")} Month (First ${(java.lang.Integer.parseInt(array[1].split("W")[0]) * 7)} days free)")
                binding.trialText.visibility = View.VISIBLE
                binding.priceText.gravity = Gravity.CENTER
                binding.trialText.visibility = View.GONE
                val params = binding.priceText.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes pixel values in the order left, top, right, bottom.
                params.setMargins(0, 20, 0, -30)
                binding.priceText.layoutParams = params
            }
            json.getString("subscriptionPeriod").contains("y", ignoreCase = true) -> {

                val actualPrice = json.getString("price_amount_micros").toString()
                // Integer division of the micros drops the fraction, so 59990000 gives 59; this
                // value is only logged.
                val originalAmount: Long = actualPrice.toLong() / 1000000
                Log.e("originalAmount yearly", originalAmount.toString())

                // Floating division keeps the fraction: 59990000 / 1e6 / 12 is about 4.9992, which
                // the %.2f format below rounds to 5.00.
                val price = (actualPrice.toLong() / 1000000.0 / 12.0).toFloat()
                Log.e("price",price.toString())

                binding.priceText.text = json.getString("price") +" Annual (${currency.symbol}${String.format(Locale.ENGLISH, "%.2f",price)}/Month)"


                binding.trialText.visibility = View.VISIBLE
                binding.priceText.gravity = Gravity.CENTER
                binding.trialText.visibility = View.GONE
                val params = binding.priceText.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 20, 0, -30)
                binding.priceText.layoutParams = params
            }
            else->{
                val actualPrice = json.getString("price_amount_micros").toString()
                val originalAmount: Long = actualPrice.toLong() / 1000000
                Log.e("originalAmount else", originalAmount.toString())

                // This division starts from the already truncated whole amount, and the result is
                // only logged.
                val price = (originalAmount / 12.0).toFloat()
                Log.e("price",price.toString())

                binding.priceText.text =  json.getString("price") +"Weekly"

                // Only a trial containing D gets new text, e.g. P3D gives First 3 days free; a
                // non-empty trial without D leaves trialText as it was.
                if (json.getString("freeTrialPeriod") != "") {
                    if (json.getString("freeTrialPeriod").contains("D", ignoreCase = true)) {
                        val array = json.getString("freeTrialPeriod").split("P")
                        binding.trialText.text = "First ${array[1].split("D")[0]} days free"
                    }
                } else {
                    binding.trialText.visibility = View.GONE
                }
            }
        }
        Log.e("res","set")
        with(adapter) {
            // bindingAdapterPosition is this holder's current position in the adapter, compared
            // with the adapter's two separate selection indexes.
            if (selectedPosition == bindingAdapterPosition) {
                binding.selectedIcon.visibility = View.VISIBLE
            } else {
                binding.selectedIcon.visibility = View.GONE
            }

            Log.i("lastSelected pos", "$lastSelected")
            if (lastSelected == bindingAdapterPosition) {
                Log.e("res","select $lastSelected")
                binding.priceText.setTextColor(Color.WHITE)
                // Both branches make trialText visible, so the GONE set in the period branches
                // does not last past bind.
                binding.trialText.visibility = View.VISIBLE
                binding.trialText.setTextColor(Color.WHITE)
                binding.priceText.textSize = 14F
                binding.trialText.textSize = 14F
                binding.priceText.gravity = Gravity.CENTER
                binding.trialText.gravity = Gravity.CENTER
                binding.card.setBackgroundResource(R.drawable.bg_red_rounded_corner)

            } else {
                Log.e("res","unselect $lastSelected")
                binding.priceText.setTextColor(Color.BLACK)
                binding.trialText.visibility = View.VISIBLE
                binding.priceText.textSize = 13F
                binding.trialText.textSize = 13F
                binding.trialText.setTextColor(Color.BLACK)
                binding.card.setBackgroundResource(R.drawable.bg_grey_rounded_corner)
            }
        }


        // A new listener of kind 2 is attached on every bind and replaces the previous one.
        binding.trialText.setOnClickListener(ClickListener(2, adapter, this))

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
