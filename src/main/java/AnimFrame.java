public final class AnimFrame {
}
