/*
 * Tree node for a container atom. It keeps its child leaf atoms and child container atoms in two
 * lists and finds them by type. Both lookups return the first child whose type matches, or null.
 * toString prints the type name followed by both lists.
 */
package g2;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerAtom extends Atom {

    /**
     * Raw lists: getLeaf casts entries to LeafAtom and getContainer casts them to ContainerAtom,
     * so only those types may be added.
     */
    public final ArrayList leaves;
    public final ArrayList containers;
    public final long dataSize;

    public final String toString() {
        final var typeName = Atom.getAtomTypeString(type);
        final var leaves = Arrays.toString(this.leaves.toArray());
        final var containers = Arrays.toString(this.containers.toArray());

        return typeName + " leaves: " + leaves + " containers: " + containers;
    }

    public final LeafAtom getLeaf(final int type) {
        final var leaves = this.leaves;
        final var leafAtomsSize = leaves.size();

        // Linear scan in insertion order, so when two children share a type the one added first
        // wins.
        for(int i = 0;i < leafAtomsSize;i++) {
            final var leaf = (LeafAtom) leaves.get(i);

            if(leaf.type == type) {
                return leaf;
            }
        }

        // null when no leaf has this type; callers must check for it.
        return null;
    }

    public ContainerAtom(final int type, final long dataSize) {
        super(type);
        this.dataSize = dataSize;
        leaves = new ArrayList<>();
        containers = new ArrayList<>();
    }

    public final ContainerAtom getContainer(final int type) {
        final var containers = this.containers;
        final var containerChildrenSize = containers.size();

        for(int i = 0;i < containerChildrenSize;i++) {
            final var container = (ContainerAtom) containers.get(i);

            if(container.type == type) {
                return container;
            }
        }

        // null when no child container has this type.
        return null;
    }
}
