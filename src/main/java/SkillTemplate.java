public final class SkillTemplate {
    public short iconId;
}
