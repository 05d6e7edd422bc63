/*
 * Adapts a list of ImageItem to rows of list_item_thumb_title, each showing the item's title and
 * its full image loaded through Picasso.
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageTitleAdapter extends BaseAdapter {
    Context context;
    ArrayList<ImageItem> items;
    LayoutInflater inflater;

    public ImageTitleAdapter(Context context, ArrayList<ImageItem> items){
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the ImageItem, so callers of getItem receive an
        // Integer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled: a new row is inflated and tagged with a ViewHolder only when
        // convertView is null; otherwise the holder is read back from the tag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.list_item_thumb_title,null);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The views are looked up again on every call, including for recycled rows, so the
        // holder's references are refreshed from convertView each time.
        holder.image = convertView.findViewById(R.id.imageView);
        holder.title = convertView.findViewById(R.id.title);
        holder.title.setText(this.items.get(i).getTitle());

        Picasso imageLoader = Picasso.with(context);
        imageLoader.load(this.items.get(i).getImageUrl()).into(holder.image);
        return convertView;
    }

    class ViewHolder{
        ImageView image;
        TextView title;
    }
}
