/*
 * Keeps a component's drag-and-drop target in step with whether the component has a parent. When
 * the hierarchy changes and the parent is gone, the drop target is cleared. Otherwise a new
 * DropTarget wired to the owner's drop listener is installed. Each step is logged to the given
 * stream.
 */
package activation;

import java.awt.Component;
import java.awt.dnd.DropTarget;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.io.PrintStream;

class DropTargetWatcher implements HierarchyListener {
   final PrintStream stream;
   final Component component;
   final FileDrop owner;

   DropTargetWatcher(final FileDrop owner, final PrintStream stream, final Component component) {
      super();
      this.owner = owner;
      this.stream = stream;
      this.component = component;
   }

   @Override
   public final void hierarchyChanged(final HierarchyEvent event) {
      FileDrop.log(stream, "FileDrop: Hierarchy changed.");
      if (component.getParent() == null) {
         component.setDropTarget(null);
         FileDrop.log(stream, "FileDrop: Drop target cleared from component.");
      } else {
         new DropTarget(component, FileDrop.getDropListener(owner));
         FileDrop.log(stream, "FileDrop: Drop target added to component.");
      }
   }
}
