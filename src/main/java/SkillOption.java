public final class SkillOption {
}
