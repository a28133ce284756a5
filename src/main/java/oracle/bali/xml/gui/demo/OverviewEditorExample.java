package oracle.bali.xml.gui.demo;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorDecorator;
import oracle.bali.xml.gui.swing.inspector.editors.MultiLineEditor;
import oracle.bali.xml.gui.swing.overviewEditor.AbstractSwingOverviewEditorXmlGui;
import oracle.bali.xml.gui.swing.overviewEditor.AbstractXmlPanelWrapperFactory;
import oracle.bali.xml.gui.swing.overviewEditor.XmlPanelWrapperFactory;
import oracle.bali.xml.gui.swing.xmlComponent.AbstractSwingXmlPanelWrapper;
import oracle.bali.xml.gui.swing.xmlComponent.SwingXmlComponentWrapperImpl;
import oracle.bali.xml.gui.swing.xmlComponent.SwingXmlPanelGui;
import oracle.bali.xml.gui.swing.xmlComponent.XmlCustomEditorActionProvider;
import oracle.bali.xml.gui.swing.xmlComponent.XmlHeaderOption;
import oracle.bali.xml.gui.swing.xmlComponent.XmlPanelWrapper;
import oracle.bali.xml.gui.swing.xmlComponent.XmlResetToDefaultActionProvider;
import oracle.bali.xml.gui.swing.xmlComponent.XmlTableEditor;
import oracle.bali.xml.gui.swing.xmlComponent.XmlTextComponentEditor;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

/**
 * The library example: a VisualEditor whose Layout tab is an overview
 * editor (a form) of the sample project document instead of the default
 * layout editor.  Its extra GUI factory serves {@link XmlUsage#LAYOUT_EDITOR}
 * with {@link ProjectOverview}, whose one panel ({@link ProjectPanelWrapper},
 * usage {@link #PROJECT_PANEL}) lays out a "General" section of attribute
 * fields (text, combo box, check box), a tab header with the description
 * and the homepage, and a table of the member elements.  The factory also
 * registers the "Edit..." and "Reset to Default" contextual action
 * providers.  Without a -file argument the sample document and schema
 * (resources oracle/bali/xml/gui/demo/example/project.xml and project.xsd)
 * are copied to a temporary directory and opened.
 */
public class OverviewEditorExample extends VisualEditor
{
  /** The namespace of the sample document. */
  public static final String NAMESPACE = "urn:example:project";

  /** The usage of the project panel GUI. */
  public static final XmlUsage PROJECT_PANEL = new XmlUsage("PROJECT_PANEL");

  /** The project element, the root of the panel. */
  public static final XmlKey PROJECT = ImmutableXmlKey.createElementKey(NAMESPACE, "project");

  /** The repeating member element, one table row each. */
  public static final XmlKey MEMBER = ImmutableXmlKey.createElementKey(NAMESPACE, "member");

  /** The description element. */
  public static final XmlKey DESCRIPTION = ImmutableXmlKey.createElementKey(NAMESPACE, "description");

  /**
   * Starts the example; with no -file argument it opens a copy of the sample.
   */
  public static void main(String[] args)
  {
    // Any argument starting with "-" + FILE + "=" counts as a file, even one with an empty path.
    boolean hasFile = false;
    for (String arg : args)
      hasFile |= arg.startsWith("-" + FILE + "=");
    if (!hasFile)
    {
      File sample;
      try
      {
        // Each run copies into a new temporary directory, so edits never touch the bundled
        // resources.
        sample = copySample(Files.createTempDirectory("overview-example").toFile());
      }
      catch (IOException e)
      {
        throw new UncheckedIOException(e);
      }
      System.out.println("Editing " + sample);
      // The file argument is appended last; the existing arguments keep their order.
      args = Arrays.copyOf(args, args.length + 1);
      args[args.length - 1] = "-" + FILE + "=" + sample.getPath();
    }
    finishMain(args, OverviewEditorExample.class);
  }

  /**
   * Copies the sample document and its schema into a directory.
   * @return the copied document
   */
  public static File copySample(File dir) throws IOException
  {
    File document = null;
    // document ends as the last file copied, so project.xml must stay last for the return value to
    // be the document.
    for (String name : new String[] { "project.xsd", "project.xml" })
    {
      document = new File(dir, name);
      // A missing resource gives a null stream, which Files.copy rejects with an exception.
      try (InputStream in = OverviewEditorExample.class.getResourceAsStream("example/" + name))
      {
        // REPLACE_EXISTING allows copying again into the same directory.
        Files.copy(in, document.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
    }
    return document;
  }

  /** Creates the editor from the parsed parameters. */
  public OverviewEditorExample(Map params)
  {
    super(params);
  }

  @Override
  protected XmlGuiFactory[] createExtraGuiFactories()
  {
    return new XmlGuiFactory[] { new ExampleGuiFactory() };
  }

  @Override
  protected String getApplicationName()
  {
    return "Overview Editor Example";
  }

  /** The key of an attribute of the project element. */
  public static XmlKey projectAttribute(String name)
  {
    // The attribute has no namespace (null) and belongs to the project element in NAMESPACE.
    return ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(NAMESPACE, "project"),
                                              null, name);
  }

  /** The key of an attribute of the member element. */
  public static XmlKey memberAttribute(String name)
  {
    return ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(NAMESPACE, "member"),
                                              null, name);
  }

  /**
   * Serves LAYOUT_EDITOR with the overview editor (registering the two
   * contextual action providers) and PROJECT_PANEL with the panel GUI.
   * The context consults this factory before the demo's, which it was
   * registered after.
   */
  public static class ExampleGuiFactory extends XmlGuiFactory
  {
    @Override
    public XmlGui createGui(XmlView view, XmlUsage usage)
    {
      // The two action providers are registered each time a layout editor is created for the
      // context.
      if (XmlUsage.LAYOUT_EDITOR.equals(usage))
      {
        XmlContext context = view.getContext();
        context.registerGlobalContextualActionProvider(new XmlCustomEditorActionProvider());
        context.registerGlobalContextualActionProvider(new XmlResetToDefaultActionProvider());
        return new ProjectOverview(view);
      }
      if (PROJECT_PANEL.equals(usage))
      {
        SwingXmlPanelGui gui = new SwingXmlPanelGui(view);
        return gui.setPanelWrapper(new ProjectPanelWrapper(gui));
      }
      // Returning null leaves every other usage to the next factory.
      return null;
    }
  }

  /** The overview editor: one page, the project panel. */
  public static class ProjectOverview extends AbstractSwingOverviewEditorXmlGui
  {
    /** Creates the editor on a view. */
    public ProjectOverview(XmlView view)
    {
      super(view);
    }

    @Override
    protected List<XmlPanelWrapperFactory> getPanelWrapperFactoryList()
    {
      XmlPanelWrapperFactory factory = new AbstractXmlPanelWrapperFactory()
      {
        @Override
        public void createXmlPanelWrappers(XmlGui xmlGui, Map<Component, XmlPanelWrapper> map)
        {
          // The one page is the PROJECT_PANEL usage, which ExampleGuiFactory serves with
          // ProjectPanelWrapper.
          createXmlPanelWrapper(xmlGui, PROJECT_PANEL, map);
        }
      };
      return Collections.singletonList(factory);
    }
  }

  /** The project form: fields, a section header, a tab header and a table. */
  public static class ProjectPanelWrapper extends AbstractSwingXmlPanelWrapper
  {
    /** Creates the form of a panel GUI. */
    public ProjectPanelWrapper(SwingXmlPanelGui gui)
    {
      super(gui, PROJECT, 0, "Project", null);
    }

    @Override
    protected void createXmlComponentsImpl()
    {
      // The four attribute fields added before endHeader belong to the "General" section.
      addSectionHeader(new XmlHeaderOption().setHeaderLabel("General"));
      add(createXmlComponentWrapper(projectAttribute("name")));
      add(createXmlComponentWrapper(projectAttribute("version")));
      add(createXmlComponentWrapper(projectAttribute("status")));
      add(createXmlComponentWrapper(projectAttribute("public")));
      endHeader();

      // Each tab header takes the components added after it, up to the next header or endHeader.
      addTabHeader(new XmlHeaderOption().setHeaderLabel("Description"));
      // The description is a child element of PROJECT, edited through DescriptionEditor rather
      // than a default field.
      add(new SwingXmlComponentWrapperImpl(new DescriptionEditor(), DESCRIPTION, getXmlGui(), PROJECT));
      addTabHeader(new XmlHeaderOption().setHeaderLabel("Links"));
      add(createXmlComponentWrapper(projectAttribute("homepage")));
      endHeader();

      // Each column edits one member attribute. The table itself is keyed by MEMBER under PROJECT,
      // with one row per member element.
      XmlTableEditor members = new XmlTableEditor();
      for (String column : new String[] { "name", "role" })
      {
        members.getColumnXmlComponentWrapperList().add(
          SwingXmlComponentWrapperImpl.createTableColumn(new XmlTextComponentEditor(),
                                                         memberAttribute(column), getXmlGui(), MEMBER));
      }
      add(new SwingXmlComponentWrapperImpl(members, MEMBER, getXmlGui(), PROJECT));
    }
  }

  /**
   * The description: a wrapping text area whose value is kept by a
   * {@link MultiLineEditor}, so "Edit..." opens that editor's dialog.
   */
  public static class DescriptionEditor extends AbstractXmlPropertyEditorDecorator<String>
  {
    /** Creates the editor. */
    public DescriptionEditor()
    {
      // The MultiLineEditor holds the value; the area only shows and edits it.
      super(new MultiLineEditor());
      _area.setRows(3);
      _area.setLineWrap(true);
      _area.setWrapStyleWord(true);
      // The text field border plus 1/2 px padding makes the area look like the neighbouring
      // fields.
      _area.setBorder(BorderFactory.createCompoundBorder(UIManager.getBorder("TextField.border"),
                                                         BorderFactory.createEmptyBorder(1, 2, 1, 2)));
    }

    @Override
    public Component getXmlComponent()
    {
      return _area;
    }

    @Override
    public void updateXmlComponentFromPropertyValue()
    {
      // The value flows into the area here, and out of it in updatePropertyValueFromXmlComponent.
      _area.setText(getAsText());
    }

    @Override
    public void updatePropertyValueFromXmlComponent()
    {
      setValue(_area.getText());
    }

    private final JTextArea _area = new JTextArea();
  }
}
