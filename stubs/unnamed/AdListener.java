// Stand-in for the outside licence and ad SDK's listener interface (package unnamed), which
// cannot be had: only the callback the stand-ins make.
package unnamed;

public interface AdListener {

	void resumeMainApp();
}
