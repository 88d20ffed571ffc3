package app.subscription;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;

import databinding.ItemPlanBinding;

import java.util.List;

import org.json.JSONException;

import app.ui.ItemClickListener;

/**
 * The subscription plans, one row per SkuDetails. selectedPosition is the plan the user picked (it
 * shows the check icon); lastSelected is the highlighted plan (red card, white text). A click on a
 * row goes to planClickListener, then becomes the new selectedPosition.
 */
public final class PlanAdapter extends RecyclerView.Adapter<PlanViewHolder> {
    public final List items;
    public final ItemClickListener planClickListener;
    public int selectedPosition = 0;
    public int lastSelected = 0;

    public PlanAdapter(List items, ItemClickListener planClickListener) {
        this.items = items;
        this.planClickListener = planClickListener;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPlanBinding binding = ItemPlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PlanViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        SkuDetails details = (SkuDetails) items.get(position);
        try {
            holder.bind(details.b);
        } catch (JSONException badDetails) {
            // A product whose details lack a field keeps the row's previous texts.
            Log.e("PlanAdapter", "cannot show plan " + details.getSku(), badDetails);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
