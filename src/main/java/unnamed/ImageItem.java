/*
 * Plain holder for one wallpaper entry's image URL, thumbnail URL, detail text and title, with a
 * setter and getter for each field. Gson serialises it by its fields for the SharedPreferences
 * cache in WallpaperListFragment.
 */
package unnamed;

public class ImageItem {
    String imageUrl;
    String thumbUrl;
    String detail;
    String title;
    public void setImageUrl(String url){
        this.imageUrl = url;
    }
    public void setThumbUrl(String url){
        this.thumbUrl = url;
    }
    public void setDetail(String item){
        this.detail = item;
    }

    public void setTitle (String title){
        this.title = title;
    }

    public String getImageUrl(){
        return this.imageUrl;
    }
    public String getThumbUrl(){
        return this.thumbUrl;
    }
    public String getDetail(){
        return this.detail;
    }

    public String getTitle(){
        return this.title;
    }
}
