/*
 * Plain RecyclerView holder for the lists' entry views; it adds nothing to the base class.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemHolder extends RecyclerView.ViewHolder {
	ItemHolder(View itemView) {
		super(itemView);
	}
}
