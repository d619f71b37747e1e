package app.ads;

/**
 * One promoted app of the cross-promotion config. type 3 and 4 are shown only in Vietnam.
 */
public final class AdApp {
    public String packageName;
    public String url;
    public String iconUrl;
    public String bannerUrl;
    public String title;
    public int type;
}
