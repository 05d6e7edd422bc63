/*
 * Backs a grid with one cell per entry of names: getView reuses the recycled cell or inflates
 * list_item_thumb_title, then sets image i from icons and title i from names. The count comes from
 * names alone, so icons must have at least as many entries, or getView throws for the extra
 * positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldalia.intelligence.R;

/**
 * The category grid: icon i is shown beside name i.
 */
public class CategoryAdapter extends BaseAdapter {
    Context context;
    int[] icons;
    String[] names;
    LayoutInflater inflater;

    public CategoryAdapter(Context context, int[] icons, String[] names){
        this.context = context;
        this.icons = icons;
        this.names = names;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return this.names.length;
    }

    @Override
    public Object getItem(int i) {
        return this.names[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Only a new cell needs inflating; a recycled one already has both views and just gets new
        // content.
        if(convertView==null){
            convertView = this.inflater.inflate(R.layout.list_item_thumb_title,viewGroup,false);
        }
        ImageView image = convertView.findViewById(R.id.imageView);
        TextView title = convertView.findViewById(R.id.title);
        image.setImageResource(this.icons[i]);
        title.setText(this.names[i]);
        return convertView;
    }
}
