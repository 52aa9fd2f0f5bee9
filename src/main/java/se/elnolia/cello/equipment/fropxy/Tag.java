/*
 * Integer tags that name fro attributes, numbered 1 to 7, with one negative value reserved to end
 * a list of tags.
 */
package se.elnolia.cello.equipment.fropxy;

/** Represents fro Tags.
 * Not named fro as java classes are uppercase.
 * 
 */
public class Tag {

      public static final int OSA_ETHMAU_TAG_OPSTATE = 1;
  public static final int OSA_ETHMAU_TAG_AVAILABILITY = 2;
  public static final int OSA_ETHMAU_TAG_DOT3_STATS_LATE_COLLISIONS = 3;
  public static final int OSA_ETHMAU_TAG_DOT3_STATS_FCS_ERRORS = 4;
  public static final int OSA_ETHMAU_TAG_LINK_SPEED = 5;
  public static final int OSA_ETHMAU_TAG_DUPLEX_MODE = 6;
  public static final int OSA_ETHMAU_TAG_OPMODE = 7;
  /**
   * At -1 it lies outside the 1 to 7 range of real tags, so it cannot be mistaken for one.
   */
  public static final int OSA_ETHMAU_TAG_LIST_END = -1;

}
