/*
 * Builds a BaseNodeMap over the node with eight newly created ValueSlot entries.
 */
package unnamed

class EightSlotNode<K, V>(node: Node<K, V>) :
    BaseNodeMap<K, V, V>(node, Array<Slot<K, V, V>>(8) { ValueSlot<K, V>() })
