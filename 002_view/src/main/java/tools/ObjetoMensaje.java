package tools;

/**
 * A message of program 2's one-click run; MetaCleanContextMenu keeps a field of it that nothing fills.
 */
public class ObjetoMensaje {
}
