/* Stand-in for oracle.bali.xml.util.XmlCreatableAction: a menu action creating an XmlCreatable at the context's position. */
package oracle.bali.xml.util;

import java.awt.event.ActionEvent;
import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;

import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.creatable.XmlCreatable;
import oracle.bali.xml.model.creatable.XmlCreationContext;

/** Creates a creatable at its creation context's position when performed. */
public class XmlCreatableAction extends AbstractAction
{
  /** Creates the action (named and described by the creatable). */
  public XmlCreatableAction(XmlCreationContext context, XmlCreatable creatable)
  {
    super(creatable.getShortDisplayName(context), creatable.getSmallIcon(context));
    putValue(Action.SHORT_DESCRIPTION, creatable.getShortDescription(context));
    _context = context;
    _creatable = creatable;
  }

  /** The creatable. */
  public XmlCreatable getCreatable()
  {
    return _creatable;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    try
    {
      _creatable.createAtPosition(_context, _context.getDomPosition(), null);
    }
    catch (XmlCommitException ex)
    {
      _context.getModel().getLogger().log(Level.WARNING, "creation failed", ex);
      if (_context.getModel().getContext() != null)
        _context.getModel().getContext().showErrorMessage(ex.getMessage());
    }
  }

  /** A list of actions for creatables, each made when first read. */
  public static Collection<? extends Action> createLazyActionCollectionFromCollection(
    final XmlCreationContext context, final List<XmlCreatable> creatables)
  {
    final Action[] made = new Action[creatables.size()];
    return new AbstractList<Action>()
    {
      @Override
      public Action get(int i)
      {
        if (made[i] == null)
          made[i] = new XmlCreatableAction(context, creatables.get(i));
        return made[i];
      }

      @Override
      public int size()
      {
        return made.length;
      }
    };
  }

  private final XmlCreationContext _context;
  private final XmlCreatable _creatable;
}
