// Stand-in for an animation library's animated drawable internals (not served here).
package drawable;

public class AnimatedDrawable {
    public interface Layer {
        void setProgress(float progress);
    }

    public interface Animator {
        float currentValue();
    }

    public UpdateMode updateMode = UpdateMode.ENABLED;
    public Layer layer;
    public Animator animator;

    public void invalidateSelf() {
    }
}
