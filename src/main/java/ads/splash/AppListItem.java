/*
 * Plain holder for one promoted app: its name, its link and its full icon URL.
 */
package ads.splash;

public class AppListItem {

    public String name;
    public String link;
    public String iconUrl;

}
