// Stand-in for the Google Mobile Ads SDK (not served here): the error a full-screen ad reports when it fails to show.
package admob;

/**
 * Carries no code or message, unlike the SDK's AdError with getCode, getMessage and getDomain.
 */
public class AdError {
}
