// Small working replacement for the support library's RecyclerView (not served here): it
// creates and binds a holder for every item of its adapter and shows the item views in order,
// in a vertical list that scrolls.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
	private final LinearLayout rows;

	public RecyclerView(Context context) {
		this(context, null);
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
		rows.removeAllViews();
		for (int position = 0; position < adapter.getItemCount(); position++) {
			// The view type here is always 0; the real RecyclerView asks getItemViewType.
			VH holder = adapter.onCreateViewHolder(rows, 0);
			adapter.onBindViewHolder(holder, position);
			rows.addView(holder.itemView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	public abstract static class Adapter<VH extends ViewHolder> {
		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();
	}

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}
}
