// Stand-in for ObjectBox's Property: a property of an entity, stored in the table column of its name.
package io.objectbox;

public class Property<ENTITY> {
    public final String name;

    public Property(String name) {
        this.name = name;
    }
}
