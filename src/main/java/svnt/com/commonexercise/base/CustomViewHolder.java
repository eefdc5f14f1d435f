/*
 * Caches child view lookups in a SparseArray stored as the parent view's tag, so repeated get
 * calls for one id search the tree once.
 */
package svnt.com.commonexercise.base;

import android.util.SparseArray;
import android.view.View;

public class CustomViewHolder {

    public static <T extends View> T get(View view, int id) {
        // Casts whatever tag the view carries, so that tag must be unset or be this cache.
        SparseArray<View> viewHolder =
                (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A missing id is stored as null, and the lookup is tried again on the next call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

}
