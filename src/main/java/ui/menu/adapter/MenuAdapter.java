package ui.menu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import lib.video.core.R;
import ui.menu.model.MenuItem;

/**
 * Keeps the given list by reference, so the row count and contents follow that list; RecyclerView
 * must be notified after it changes.
 */
public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

  private final Context context;

  private final List<MenuItem> menuItems;

  /**
   * Recyclerview Adapter for list of {@link MenuItem}
   * @param context Context
   * @param menuItems list of {@link MenuItem}
   */
  public MenuAdapter(Context context, List<MenuItem> menuItems) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(menuItems, "menuItems");
    this.context = context;
    this.menuItems = menuItems;
  }

  @Override
  public void onBindViewHolder(MenuViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Set on the whole row, so a null listener also clears one left over from the item this view
    // last showed.
    holder.getRootView().setOnClickListener(menuItems.get(position).getOnClickListener());
    holder.getTitleView().setText(menuItems.get(position).getText());
    Number icon = menuItems.get(position).getIcon();
    if(icon != null) {
      int iconRes = icon.intValue();
      TextView titleView = holder.getTitleView();
      Drawable drawable = ContextCompat.getDrawable(context, iconRes);

      // The icon goes at the start of the text at its intrinsic size; a null icon clears the
      // one left over from the item this view last showed.
      titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    } else {
      holder.getTitleView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
  }

  @Override
  public MenuViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Not attached here because RecyclerView adds the row itself; passing the parent still gives
    // the row its layout params.
    View view = inflater.inflate(R.layout.menu_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");

    return new MenuViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return menuItems.size();
  }

  /**
   * ViewHolder of Item of the RecyclerView
   */
  public final class MenuViewHolder extends RecyclerView.ViewHolder {

    private final View root;
    private final TextView titleView;

    /**
     * Save the root & title view
     * @param root root view
     */
    public MenuViewHolder(View root) {
      super(root);
      Intrinsics.checkNotNullParameter(root, "root");
      this.root = root;
      // The row layout must contain a TextView with id text, otherwise the cast below fails.
      View view = root.findViewById(R.id.text);
      Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.text)");
      this.titleView = (TextView) view;
    }

    public final View getRootView() {
      return this.root;
    }

    public final TextView getTitleView() {
      return this.titleView;
    }
  }
}
