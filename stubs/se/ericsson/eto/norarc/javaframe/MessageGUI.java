// Stand-in for the JavaFrame runtime (not served by any registry): a Swing window in which a person
// picks a message and a mediator, types the message's fields and sends it; subclasses build the
// message in generateMessage.
package se.ericsson.eto.norarc.javaframe;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public abstract class MessageGUI {
    private final JFrame frame;
    private final JComboBox<String> messageMenu = new JComboBox<>();
    private final JComboBox<String> mediatorMenu = new JComboBox<>();
    private final Map<String, Class<?>> messages = new HashMap<>();
    private final Map<String, Mediator> mediators = new HashMap<>();
    private final JPanel fieldPanel = new JPanel(new GridLayout(0, 2));
    private final List<JTextField> fields = new ArrayList<>();
    private final JTextArea log = new JTextArea(12, 50);

    public MessageGUI(String header) {
        frame = new JFrame(header);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JButton send = new JButton("Send");
        send.addActionListener(e -> generateMessage(getSelectedMessage(), typedFields(),
                mediators.get(getSelectedMediator())));
        messageMenu.addActionListener(e -> showFields());
        JPanel menus = new JPanel();
        menus.add(messageMenu);
        menus.add(mediatorMenu);
        menus.add(send);
        log.setEditable(false);
        frame.add(menus, BorderLayout.NORTH);
        frame.add(fieldPanel, BorderLayout.CENTER);
        frame.add(new JScrollPane(log), BorderLayout.SOUTH);
    }

    public abstract void generateMessage(String message, Vector<String> parameters, Mediator target);

    public void defMessage(Class<?> messageClass) {
        messages.put(messageClass.getSimpleName(), messageClass);
        messageMenu.addItem(messageClass.getSimpleName());
    }

    public void defMediator(String name, Mediator mediator) {
        mediators.put(name, mediator);
        mediatorMenu.addItem(name);
    }

    public String getSelectedMessage() {
        return (String) messageMenu.getSelectedItem();
    }

    public String getSelectedMediator() {
        return (String) mediatorMenu.getSelectedItem();
    }

    public void addLog(String text) {
        SwingUtilities.invokeLater(() -> log.append(text));
    }

    public int parToInt(Object parameter) {
        return Integer.parseInt((String) parameter);
    }

    public void show() {
        frame.pack();
        frame.setVisible(true);
    }

    /** One labelled text field per instance field of the chosen message, in declared order. */
    private void showFields() {
        fieldPanel.removeAll();
        fields.clear();
        for (Field field : messages.get(getSelectedMessage()).getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                JTextField text = new JTextField(20);
                fieldPanel.add(new JLabel(field.getName()));
                fieldPanel.add(text);
                fields.add(text);
            }
        }
        frame.pack();
    }

    private Vector<String> typedFields() {
        Vector<String> typed = new Vector<>();
        for (JTextField field : fields) {
            typed.add(field.getText());
        }
        return typed;
    }
}
