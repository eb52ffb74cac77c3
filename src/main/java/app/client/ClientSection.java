/*
 * Immutable value pairing a section title and count with a builder function. Equality, hash code
 * and text form are all derived from those three fields.
 */
package app.client;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

/**
 * 共用的区块数据（标题 + 内容构建函数）
 */
public final class ClientSection {
    public final String title;
    public final int count;
    public final Function0 builder;

    /**
     * The builder parameter is typed SectionCardBuilder but stored as Function0, so
     * SectionCardBuilder must be a Function0.
     */
    public ClientSection(String title, int count, SectionCardBuilder builder) {
        this.title = title;
        this.count = count;
        this.builder = builder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientSection)) {
            return false;
        }
        ClientSection other = (ClientSection) o;
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (count != other.count) {
            return false;
        }
        // The two sections are equal only when title, count and builder all match, and builders
        // are compared through their own equals.
        return Objects.equals(builder, other.builder);
    }

    @Override
    public int hashCode() {
        // Hash is (title.hashCode() * 31 + count) * 31 + builder.hashCode(); for example, hashes 1
        // and 3 with count 2 give (31 + 2) * 31 + 3 = 1026.
        int result = title.hashCode() * 31;
        result = (result + count) * 31;
        return builder.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Section(title=" + title + ", count=" + count + ", builder=" + builder + ")";
    }
}
