package app.drawing.adapter;

/**
 * Declares no methods; implementing it requires nothing of a class.
 */
public interface Selectable {
}
