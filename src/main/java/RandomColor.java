/*
 * Returns a pale colour chosen at random from a fixed palette, drawing a fresh index from a
 * per-instance Random on each call.
 */
import java.awt.Color;
import java.util.Random;

public class RandomColor{//ランダムに色を取得するクラス
  Random random;

  public RandomColor(){
    random = new Random();
  }

  public Color getRandomColor(){
    // nextInt(18) yields 0 to 17. Indices 0 to 16 match the checks below, and 17 falls through to
    // the final return. That return gives the same colour as 11, so that colour comes up with
    // probability 2/18.
    int c = random.nextInt(18);
    
    if(c==0) return new Color(255,220,220);
    if(c==1) return new Color(220,255,220);
    if(c==2) return new Color(220,220,255);
    if(c==3) return new Color(255,255,220);
    if(c==4) return new Color(255,220,255);
    if(c==5) return new Color(220,255,255);
    if(c==6) return new Color(220,245,245);
    if(c==7) return new Color(245,220,245);
    if(c==8) return new Color(245,245,220);
    if(c==9) return new Color(220,220,245);
    if(c==10) return new Color(220,245,220);
    if(c==11) return new Color(225,200,200);
    if(c==12) return new Color(200,225,225);
    if(c==13) return new Color(225,200,225);
    if(c==14) return new Color(225,225,200);
    if(c==15) return new Color(200,200,225);
    if(c==16) return new Color(200,225,200);
    return new Color(225,200,200);
    
    
  }

  /**
   * Prints one sampled colour through Color's toString, showing its RGB values.
   */
  public static void main(String args[]){
    RandomColor rc = new RandomColor();
    System.out.println(rc.getRandomColor());
  }

}
