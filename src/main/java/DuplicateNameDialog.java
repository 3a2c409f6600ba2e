/*
 * Modal dialog owned by ModuleHolderApplet.bigApp that tells the user, in Italian, that the name
 * is already in use and asks for a different one. It builds and shows itself entirely in its
 * constructor. It closes either through its Ok button or through the window close box, which
 * DNWindowListener handles.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DuplicateNameDialog extends Dialog implements ActionListener {

    public DuplicateNameDialog() {


        // The true flag makes the dialog modal, so setVisible at the end blocks the constructing
        // thread until the dialog is disposed.
        super(ModuleHolderApplet.bigApp, " ", true);
        setSize(300, 140);
        // Placed 100 pixels right of and below the location stored on the applet.
        setLocation(ModuleHolderApplet.bigApp.H_LOCATION + 100, ModuleHolderApplet.bigApp.V_LOCATION + 100);
        // With a null layout each component appears only where its explicit setBounds puts it.
        setLayout(null);
        this.setBackground(new Color(220, 249, 254));
        setFont(new Font("Arial", Font.BOLD, 14));

        Label nameused = new Label("Questo nome è già stato usato.");
        Label writeanother = new Label("Scrivi un nome differente.");
        nameused.setBounds(26, 33, 246, 23);
        nameused.setAlignment(Label.CENTER);
        writeanother.setBounds(26, 56, 246, 23);
        writeanother.setAlignment(Label.CENTER);

        add(nameused);
        add(writeanother);



        Button ok = new Button("Ok");
        ok.addActionListener(this);
        ok.setBounds(161, 91, 70, 30);
        add(ok);

        addWindowListener(new DNWindowListener());

        setVisible(true);
    }

    public void actionPerformed(ActionEvent ae){
        // An AWT Button's default action command is its label, so this test matches only while the
        // button is still labelled "Ok".
        if(ae.getActionCommand().equals("Ok")){
            dispose();
        }
    }

}
