package app.mobile.core.ui.list;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A list adapter's rows as consecutive sections, each with its view type: a list section shows
 * its items, a conditional section one row while its condition holds.
 */
public final class SectionList {
    public final List<Section> entries = new ArrayList<>();

    public interface Section {
        int size();

        Object get(int index);
    }

    public abstract static class TypedSection implements Section {
        public final int viewType;

        public TypedSection(int viewType) {
            this.viewType = viewType;
        }
    }

    public static final class ListSection<T> extends TypedSection {
        public final List<T> items;

        public ListSection(int viewType, List<T> items) {
            super(viewType);
            this.items = items;
        }

        @Override
        public int size() {
            return items.size();
        }

        @Override
        public Object get(int index) {
            return items.get(index);
        }
    }

    public static final class ConditionalSection extends TypedSection {
        public final Function0<Boolean> condition;

        public ConditionalSection(int viewType, Function0<Boolean> condition) {
            super(viewType);
            this.condition = condition;
        }

        @Override
        public int size() {
            return condition.invoke() ? 1 : 0;
        }

        @Override
        public Object get(int index) {
            return null;
        }
    }

    /** The item at an adapter position; a position past the last row throws. */
    public Object getItem(int position) {
        for (Section section : entries) {
            int size = section.size();
            if (position < size) {
                return section.get(position);
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    /** Where the section of viewType starts; -1 for a conditional section that shows no row now. */
    public int positionOf(int viewType) {
        int position = 0;
        for (Section section : entries) {
            int size = section.size();
            if (section instanceof TypedSection && ((TypedSection) section).viewType == viewType) {
                return section instanceof ConditionalSection && size == 0 ? -1 : position;
            }
            position += size;
        }
        return -1;
    }
}
