/* Stand-in for Adflex's ad type that its listener is handed. */
package vn.adflex.ads;

public class Ads {
}
