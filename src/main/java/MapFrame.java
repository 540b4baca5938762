/*
 * Builds the demo's Swing window. A left column has a titled border and holds three buttons above
 * a read-only, wrapping text area in a scroll pane. A MapPanel fills the rest of the window. All
 * widgets are created in initComponents, which the constructor runs. The buttons, text area and
 * panels are public fields, so code outside the class can reach them. The window opens centred at
 * 800x600, and closing it ends the program.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class MapFrame extends JFrame{
    public JButton button1;
    public JButton button2;
    public JButton button3;
    public JTextArea outText;
    public JPanel shapePanel;
    public JPanel buttonPanel;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;

    public MapFrame(){
        initComponents();
    }

    private void initComponents(){

        jPanel1      = new JPanel();
        buttonPanel   = new JPanel();
        button1   = new JButton();
        button2   = new JButton();
        button3   = new JButton();
        jScrollPane1   = new JScrollPane();
        outText   = new JTextArea();
        // The field is typed as JPanel but holds a MapPanel instance, so only JPanel methods are
        // reachable through it without a cast.
        shapePanel   = new MapPanel();

        setTitle("地図表示のデモ");
        // Closing the window calls exitForm, which stops the whole JVM rather than only disposing
        // this frame.
        addWindowListener(new java.awt.event.WindowAdapter(){
            public void windowClosing(java.awt.event.WindowEvent e){
                exitForm(e);
            }
        });

        jPanel1.setLayout(new BorderLayout());

        jPanel1.setBackground(new java.awt.Color(255,255,255));
        jPanel1.setBorder(new TitledBorder(null,"処理",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Default",Font.PLAIN,11)));

        // Under BorderLayout the WEST component gets its preferred width (220) but the full
        // height, so the height of 10 has no effect.
        jPanel1.setPreferredSize(new Dimension(220,10));

        buttonPanel.setBackground(new java.awt.Color(255,255,255));

        // In NORTH only the preferred height counts. 110 fits three stacked 30-pixel buttons plus
        // four of FlowLayout's default 5-pixel gaps (3*30 + 4*5).
        buttonPanel.setPreferredSize(new Dimension(100,110));

        button1.setFont(new Font("Default",Font.PLAIN,12));

        button1.setText("button1");
        button1.setPreferredSize(new Dimension(200,30));

        buttonPanel.add(button1);
        button2.setFont(new Font("Default",Font.PLAIN,12));

        button2.setText("button2");
        button2.setPreferredSize(new Dimension(200,30));

        buttonPanel.add(button2);
        button3.setFont(new Font("Default",Font.PLAIN,12));

        button3.setText("button3");
        button3.setPreferredSize(new Dimension(200,30));

        buttonPanel.add(button3);
        jPanel1.add(buttonPanel, BorderLayout.NORTH);
        // The text area is read-only and wraps long lines, so output never scrolls sideways.
        outText.setEditable(false);

        outText.setFont(new Font("Default",Font.PLAIN,10));
        outText.setLineWrap(true);

        jScrollPane1.setViewportView(outText);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(jPanel1, BorderLayout.WEST);

        shapePanel.setBackground(new java.awt.Color(255,255,255));
        getContentPane().add(shapePanel, BorderLayout.CENTER);

       //***** 画面を画面の中心に表示 *****//
        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        // This centres an 800x600 window. On a 1920x1080 screen it gives x=560 and y=240; a screen
        // smaller than 800x600 gives negative offsets.
        setBounds((scrSize.width - 800) / 2, (scrSize.height - 600) / 2, 800, 600);
    }

    final void exitForm(java.awt.event.WindowEvent evt) {
        System.exit(0);
    }

    public static void main(String[] args) {
        // show() makes the frame visible after initComponents has laid it out.
        new MapFrame().show();
    }
}
