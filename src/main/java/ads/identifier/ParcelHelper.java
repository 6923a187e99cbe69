package ads.identifier;

/**
 * Holds the marker that AdvertisingIdServiceProxy reads before it writes or reads a value.
 */
public class ParcelHelper {

    public static int marker;
}
