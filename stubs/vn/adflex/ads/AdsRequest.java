/* Stand-in for Adflex's ad request. */
package vn.adflex.ads;

public class AdsRequest {
}
