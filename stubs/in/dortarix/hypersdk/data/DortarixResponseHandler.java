// Stand-in for the dortarix HyperSDK's response handle (in.dortarix.hypersdk.data.DortarixResponseHandler),
// which no Maven registry serves. The SDK passes one with each event; the app answers none, so it
// carries no members.
package in.dortarix.hypersdk.data;

public interface DortarixResponseHandler {
}
