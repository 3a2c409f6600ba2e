/**
 * The How Many menu's preview panel, the same as the Matching menu's.
 */
class RolloverHowManyMenu extends RolloverMatchPanel
{
  public RolloverHowManyMenu(String name, String[] rollovers, int height, int width)
  {
    // Passes everything to RolloverMatchPanel unchanged. The type adds no behaviour.
    super(name, rollovers, height, width);
  }
}
