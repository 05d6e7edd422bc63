/*
 * Adapts the wallpaper list to grid_item cells, each a square thumbnail image loaded through
 * Picasso.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.peldalia.intelligence.MainActivity;
import com.peldalia.intelligence.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WallpaperAdapter extends BaseAdapter {
    ArrayList<ImageItem> items;
    private Context context;
    private LayoutInflater inflater;

    public WallpaperAdapter (Context context, ArrayList<ImageItem> items){
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem always returns null; the click handler in WallpaperListFragment works from the
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int itemPosition, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call; convertView is not reused.
        View view = this.inflater.inflate(R.layout.grid_item,parent,false);

        ImageView image = view.findViewById(R.id.imageView);
        // Both sides are set to half of MainActivity.width. For example, a width of 1080 gives a
        // 540 by 540 image, and because integer division drops the remainder, 1081 also gives 540.
        image.getLayoutParams().height = MainActivity.width / 2;
        image.getLayoutParams().width = MainActivity.width/2;
        Picasso imageLoader = Picasso.with(context);
        imageLoader.load(items.get(itemPosition).getThumbUrl()).into(image);

    return view;
    }


}
