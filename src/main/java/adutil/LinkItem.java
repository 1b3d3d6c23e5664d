package adutil;

/** One more-apps card: its title, image URL and store link. */
public class LinkItem {
    public String title;
    public String thumbnailUrl;
    public String link;

    public LinkItem(String title, String thumbnailUrl, String link) {
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.link = link;
    }
}
