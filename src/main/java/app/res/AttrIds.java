/*
 * Declares only int constants: scalar fields with small values from 0x00 to 0x40, grouped by a
 * letter and an optional digit suffix, plus int arrays of much larger values. There are no
 * methods, so nothing here depends on call order. The scalar fields are constant variables, so
 * javac copies their values into every class that reads them, and changing one needs those readers
 * recompiled. The arrays are not compile-time constants; they are built once when the class
 * initializes, and every reader shares the same array objects.
 */
package app.res;

/**
 * Final and without a declared constructor, so Java supplies a public no-argument one; every
 * member is static, so an instance would carry no data.
 */
public final class AttrIds {
    /**
     * Values here repeat freely: attrA0, attrA1 and attrA2 are all 0x03, and so are attrF and
     * attrK. A number therefore cannot be traced back to one field name, and two such fields used
     * as labels in one switch would not compile, because they are duplicate case labels.
     */
    public static final int attrA = 0x0d;
    public static final int attrA0 = 0x03;
    public static final int attrA1 = 0x03;
    public static final int attrA2 = 0x03;
    public static final int attrA3 = 0x07;
    /**
     * The digit-4 fields form one run: attrV4 to attrX4 are 0x00 to 0x02, attrLowerA4 through
     * attrLowerZ4 rise by one from 0x11 to 0x2a, and attrA4 carries on at 0x2b up to attrL4 at
     * 0x36.
     */
    public static final int attrA4 = 0x2b;

    /**
     * The base fields attrA to attrD (0x0d to 0x10) carry on the run that attrLowerN to attrLowerZ
     * ends at 0x0c, and they share their values with attrU to attrX.
     */
    public static final int attrB = 0x0e;
    public static final int attrB0 = 0x04;
    public static final int attrB1 = 0x04;
    public static final int attrB2 = 0x04;
    public static final int attrB3 = 0x08;
    public static final int attrB4 = 0x2c;

    public static final int attrC = 0x0f;
    public static final int attrC0 = 0x05;
    /**
     * From group C on, the digit-0 and digit-1 values differ: attrC0 is 0x05 while attrC1 is 0x06.
     * In groups A and B, by contrast, the 0, 1 and 2 fields hold one value.
     */
    public static final int attrC1 = 0x06;
    public static final int attrC2 = 0x05;
    public static final int attrC3 = 0x09;
    public static final int attrC4 = 0x2d;

    public static final int attrD = 0x10;
    public static final int attrD0 = 0x06;
    public static final int attrD1 = 0x07;
    public static final int attrD2 = 0x06;
    public static final int attrD3 = 0x0a;
    public static final int attrD4 = 0x2e;

    /**
     * Group E has no base or digit-0 field. attrE3 is 0x0c, skipping the 0x0b that the digit-3 run
     * from attrA3 (0x07) to attrD3 (0x0a) would give next, and attrF3 then skips 0x0d.
     */
    public static final int attrE1 = 0x08;
    public static final int attrE2 = 0x07;
    public static final int attrE3 = 0x0c;
    public static final int attrE4 = 0x2f;

    public static final int attrF = 0x03;
    /**
     * From here to attrY0, digit-0 values stay within 0x00 to 0x02 and restart at 0x00 many times
     * (attrF0, attrI0, attrM0, attrP0, attrR0, attrU0, attrY0), so the same value recurs across
     * groups.
     */
    public static final int attrF0 = 0x00;
    public static final int attrF1 = 0x09;
    public static final int attrF2 = 0x08;
    public static final int attrF3 = 0x0e;
    public static final int attrF4 = 0x30;

    /**
     * Group G has only the digit-0, digit-2 and digit-4 fields.
     */
    public static final int attrG0 = 0x01;
    public static final int attrG2 = 0x09;
    public static final int attrG4 = 0x31;

    /**
     * The base fields attrH through attrZ rise by one per letter from 0x00 to 0x12. attrLowerA0 at
     * 0x13 and the digit-0 run from attrLowerB0 (0x14) to attrLowerS0 (0x25) continue that count.
     */
    public static final int attrH = 0x00;
    /**
     * The digit-1 fields attrH1 through attrQ1 rise by one from 0x00 to 0x09, while the digit-1
     * fields of groups A to F hold 0x03 to 0x09.
     */
    public static final int attrH1 = 0x00;
    /**
     * The digit-2 run is unbroken from attrA2 (0x03) through attrR2 (0x14), one step per group.
     */
    public static final int attrH2 = 0x0a;
    /**
     * attrH3 and attrJ3 are both 0x00. From attrJ3 the digit-3 fields rise by one to attrZ3 at
     * 0x10.
     */
    public static final int attrH3 = 0x00;
    public static final int attrH4 = 0x32;

    public static final int attrI = 0x01;
    public static final int attrI0 = 0x00;
    public static final int attrI1 = 0x01;
    public static final int attrI2 = 0x0b;
    public static final int attrI4 = 0x33;

    public static final int attrJ = 0x02;
    public static final int attrJ0 = 0x01;
    public static final int attrJ1 = 0x02;
    public static final int attrJ2 = 0x0c;
    public static final int attrJ3 = 0x00;
    public static final int attrJ4 = 0x34;

    public static final int attrK = 0x03;
    public static final int attrK0 = 0x02;
    public static final int attrK1 = 0x03;
    public static final int attrK2 = 0x0d;
    public static final int attrK3 = 0x01;
    public static final int attrK4 = 0x35;

    public static final int attrL = 0x04;
    public static final int attrL1 = 0x04;
    public static final int attrL2 = 0x0e;
    public static final int attrL3 = 0x02;
    public static final int attrL4 = 0x36;

    public static final int attrM = 0x05;
    public static final int attrM0 = 0x00;
    public static final int attrM1 = 0x05;
    public static final int attrM2 = 0x0f;
    public static final int attrM3 = 0x03;
    /**
     * Jumps from attrL4's 0x36 to 0x39, so no digit-4 field holds 0x37 or 0x38. The run then rises
     * by one to attrT4 at 0x40, the largest scalar value in the class.
     */
    public static final int attrM4 = 0x39;

    public static final int attrN = 0x06;
    public static final int attrN0 = 0x01;
    public static final int attrN1 = 0x06;
    public static final int attrN2 = 0x10;
    public static final int attrN3 = 0x04;
    public static final int attrN4 = 0x3a;

    public static final int attrO = 0x07;
    public static final int attrO1 = 0x07;
    public static final int attrO2 = 0x11;
    public static final int attrO3 = 0x05;
    public static final int attrO4 = 0x3b;

    public static final int attrP = 0x08;
    public static final int attrP0 = 0x00;
    public static final int attrP1 = 0x08;
    public static final int attrP2 = 0x12;
    public static final int attrP3 = 0x06;
    public static final int attrP4 = 0x3c;

    public static final int attrQ = 0x09;
    public static final int attrQ1 = 0x09;
    public static final int attrQ2 = 0x13;
    public static final int attrQ3 = 0x07;
    public static final int attrQ4 = 0x3d;

    public static final int attrR = 0x0a;
    public static final int attrR0 = 0x00;
    public static final int attrR2 = 0x14;
    public static final int attrR3 = 0x08;
    public static final int attrR4 = 0x3e;

    public static final int attrS = 0x0b;
    public static final int attrS0 = 0x01;
    /**
     * The digit-1 values restart here: attrS1 to attrY1 go from 0x00 to 0x06, then attrZ1 jumps to
     * 0x0a.
     */
    public static final int attrS1 = 0x00;
    public static final int attrS3 = 0x09;
    public static final int attrS4 = 0x3f;

    public static final int attrT = 0x0c;
    public static final int attrT1 = 0x01;
    /**
     * From here on, digit-2 values never go above 0x02 and keep restarting at 0x00. For example,
     * attrT2, attrV2, attrX2 and attrZ2 are all 0x00.
     */
    public static final int attrT2 = 0x00;
    public static final int attrT3 = 0x0a;
    public static final int attrT4 = 0x40;

    public static final int attrU = 0x0d;
    public static final int attrU0 = 0x00;
    public static final int attrU1 = 0x02;
    public static final int attrU3 = 0x0b;

    public static final int attrV = 0x0e;
    public static final int attrV0 = 0x01;
    public static final int attrV1 = 0x03;
    public static final int attrV2 = 0x00;
    public static final int attrV3 = 0x0c;
    /**
     * attrV4, attrW4 and attrX4 are the only digit-4 fields below 0x11.
     */
    public static final int attrV4 = 0x00;

    public static final int attrW = 0x0f;
    public static final int attrW0 = 0x02;
    public static final int attrW1 = 0x04;
    public static final int attrW3 = 0x0d;
    public static final int attrW4 = 0x01;

    public static final int attrX = 0x10;
    public static final int attrX1 = 0x05;
    public static final int attrX2 = 0x00;
    public static final int attrX3 = 0x0e;
    public static final int attrX4 = 0x02;

    public static final int attrY = 0x11;
    public static final int attrY0 = 0x00;
    public static final int attrY1 = 0x06;
    public static final int attrY3 = 0x0f;

    public static final int attrZ = 0x12;
    public static final int attrZ1 = 0x0a;
    public static final int attrZ2 = 0x00;
    public static final int attrZ3 = 0x10;

    public static final int attrLowerA0 = 0x13;
    public static final int attrLowerA1 = 0x00;
    public static final int attrLowerA2 = 0x0b;
    public static final int attrLowerA3 = 0x01;
    public static final int attrLowerA4 = 0x11;

    /**
     * The lower-case base fields restart at 0x00 three times: attrLowerB to attrLowerI go from
     * 0x00 to 0x07, attrLowerK and attrLowerL are 0x00 and 0x01, and attrLowerN to attrLowerZ go
     * from 0x00 to 0x0c.
     */
    public static final int attrLowerB = 0x00;
    public static final int attrLowerB0 = 0x14;
    public static final int attrLowerB1 = 0x01;
    public static final int attrLowerB3 = 0x02;
    public static final int attrLowerB4 = 0x12;

    public static final int attrLowerC = 0x01;
    public static final int attrLowerC0 = 0x15;
    public static final int attrLowerC1 = 0x02;
    public static final int attrLowerC2 = 0x00;
    public static final int attrLowerC3 = 0x03;
    public static final int attrLowerC4 = 0x13;

    public static final int attrLowerD = 0x02;
    public static final int attrLowerD0 = 0x16;
    public static final int attrLowerD1 = 0x03;
    public static final int attrLowerD2 = 0x01;
    public static final int attrLowerD3 = 0x04;
    public static final int attrLowerD4 = 0x14;

    public static final int attrLowerE = 0x03;
    public static final int attrLowerE0 = 0x17;
    public static final int attrLowerE1 = 0x04;
    public static final int attrLowerE3 = 0x05;
    public static final int attrLowerE4 = 0x15;

    public static final int attrLowerF = 0x04;
    public static final int attrLowerF0 = 0x18;
    public static final int attrLowerF1 = 0x05;
    public static final int attrLowerF2 = 0x00;
    public static final int attrLowerF3 = 0x06;
    public static final int attrLowerF4 = 0x16;

    public static final int attrLowerG = 0x05;
    public static final int attrLowerG0 = 0x19;
    public static final int attrLowerG1 = 0x06;
    public static final int attrLowerG2 = 0x01;
    public static final int attrLowerG3 = 0x07;
    public static final int attrLowerG4 = 0x17;

    public static final int attrLowerH = 0x06;
    public static final int attrLowerH0 = 0x1a;
    public static final int attrLowerH1 = 0x07;
    public static final int attrLowerH3 = 0x08;
    public static final int attrLowerH4 = 0x18;

    public static final int attrLowerI = 0x07;
    public static final int attrLowerI0 = 0x1b;
    public static final int attrLowerI1 = 0x08;
    public static final int attrLowerI2 = 0x00;
    public static final int attrLowerI3 = 0x09;
    public static final int attrLowerI4 = 0x19;

    /**
     * Group LowerJ has no base or digit-3 field, and group LowerM has no base field.
     */
    public static final int attrLowerJ0 = 0x1c;
    public static final int attrLowerJ1 = 0x09;
    public static final int attrLowerJ2 = 0x01;
    public static final int attrLowerJ4 = 0x1a;

    public static final int attrLowerK = 0x00;
    public static final int attrLowerK0 = 0x1d;
    public static final int attrLowerK1 = 0x0a;
    public static final int attrLowerK3 = 0x00;
    public static final int attrLowerK4 = 0x1b;

    public static final int attrLowerL = 0x01;
    public static final int attrLowerL0 = 0x1e;
    public static final int attrLowerL1 = 0x0b;
    public static final int attrLowerL2 = 0x00;
    public static final int attrLowerL3 = 0x01;
    public static final int attrLowerL4 = 0x1c;

    public static final int attrLowerM0 = 0x1f;
    public static final int attrLowerM1 = 0x0c;
    public static final int attrLowerM2 = 0x01;
    public static final int attrLowerM3 = 0x02;
    public static final int attrLowerM4 = 0x1d;

    public static final int attrLowerN = 0x00;
    public static final int attrLowerN0 = 0x20;
    public static final int attrLowerN1 = 0x0d;
    public static final int attrLowerN2 = 0x02;
    public static final int attrLowerN3 = 0x03;
    public static final int attrLowerN4 = 0x1e;

    public static final int attrLowerO = 0x01;
    public static final int attrLowerO0 = 0x21;
    public static final int attrLowerO1 = 0x0e;
    public static final int attrLowerO3 = 0x04;
    public static final int attrLowerO4 = 0x1f;

    public static final int attrLowerP = 0x02;
    public static final int attrLowerP0 = 0x22;
    public static final int attrLowerP1 = 0x0f;
    public static final int attrLowerP2 = 0x00;
    public static final int attrLowerP3 = 0x05;
    public static final int attrLowerP4 = 0x20;

    public static final int attrLowerQ = 0x03;
    public static final int attrLowerQ0 = 0x23;
    public static final int attrLowerQ1 = 0x10;
    public static final int attrLowerQ2 = 0x01;
    public static final int attrLowerQ3 = 0x06;
    public static final int attrLowerQ4 = 0x21;

    public static final int attrLowerR = 0x04;
    public static final int attrLowerR0 = 0x24;
    /**
     * Jumps from attrLowerQ1's 0x10 to 0x13, so no digit-1 field holds 0x11 or 0x12.
     */
    public static final int attrLowerR1 = 0x13;
    public static final int attrLowerR2 = 0x02;
    public static final int attrLowerR3 = 0x07;
    public static final int attrLowerR4 = 0x22;

    public static final int attrLowerS = 0x05;
    public static final int attrLowerS0 = 0x25;
    public static final int attrLowerS1 = 0x14;
    public static final int attrLowerS4 = 0x23;

    public static final int attrLowerT = 0x06;
    /**
     * Skips 0x26, the value after attrLowerS0's 0x25. attrLowerU0 and attrLowerV0 then go on to
     * 0x29, and attrLowerX0 restarts at 0x00.
     */
    public static final int attrLowerT0 = 0x27;
    public static final int attrLowerT2 = 0x00;
    public static final int attrLowerT3 = 0x00;
    public static final int attrLowerT4 = 0x24;

    public static final int attrLowerU = 0x07;
    public static final int attrLowerU0 = 0x28;
    public static final int attrLowerU1 = 0x00;
    public static final int attrLowerU2 = 0x01;
    public static final int attrLowerU3 = 0x01;
    public static final int attrLowerU4 = 0x25;

    public static final int attrLowerV = 0x08;
    public static final int attrLowerV0 = 0x29;
    public static final int attrLowerV1 = 0x01;
    public static final int attrLowerV2 = 0x02;
    public static final int attrLowerV3 = 0x02;
    public static final int attrLowerV4 = 0x26;

    public static final int attrLowerW = 0x09;
    public static final int attrLowerW1 = 0x02;
    public static final int attrLowerW3 = 0x03;
    public static final int attrLowerW4 = 0x27;

    public static final int attrLowerX = 0x0a;
    public static final int attrLowerX0 = 0x00;
    public static final int attrLowerX2 = 0x00;
    public static final int attrLowerX3 = 0x04;
    public static final int attrLowerX4 = 0x28;

    public static final int attrLowerY = 0x0b;
    public static final int attrLowerY0 = 0x01;
    public static final int attrLowerY1 = 0x01;
    public static final int attrLowerY2 = 0x01;
    public static final int attrLowerY3 = 0x05;
    public static final int attrLowerY4 = 0x29;

    public static final int attrLowerZ = 0x0c;
    public static final int attrLowerZ0 = 0x02;
    public static final int attrLowerZ1 = 0x02;
    public static final int attrLowerZ2 = 0x02;
    public static final int attrLowerZ3 = 0x06;
    public static final int attrLowerZ4 = 0x2a;

    /**
     * Each style array below keeps its entries in ascending numeric order, with no value repeated
     * inside one array. Where an array holds both values near sixteen million and values near two
     * billion, all the smaller ones come first. A new entry keeps this order only if it goes into
     * its sorted place.
     */
    public static final int[] styleArrayA = new int[] { 16842964, 16843919, 16844096, 2130968943, 2130968966, 2130969171, 2130969172, 2130969447, };
    public static final int[] styleArrayJ = new int[] { 2130969169, 2130969170, };
    /**
     * Holds 18 entries, so its valid indexes run from 0x00 to 0x11.
     */
    public static final int[] styleArrayM = new int[] { 16843039, 16843840, 2130968650, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130969027, 2130969333, 2130969335, 2130969336, 2130969339, 2130969404, 2130969407, };
    public static final int[] styleArrayE = new int[] { 16843071, 16843072, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745, 2130968860, 2130968861, 2130968863, 2130968864, 2130968866, };
    /**
     * The largest array but one, with 42 entries and indexes 0x00 to 0x29.
     */
    public static final int[] styleArrayG = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968771, 2130968772, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968793, 2130968794, 2130968795, 2130968797, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968955, 2130969039, 2130969051, 2130969055, 2130969388, 2130969404, 2130969407, 2130969413, 2130969526, 2130969530, };
    public static final int[] styleArrayLowerW0 = new int[] { 2130968770, 2130968789, 2130968790, 2130968791, 2130969402, 2130969419, 2130969420, };
    public static final int[] styleArrayE0 = new int[] { 2130968802, 2130968805, };
    public static final int[] styleArrayH0 = new int[] { 2130968803, 2130969217, 2130969403, };
    /**
     * Its first entry is also the only entry of styleArrayO0, so one value can sit in several
     * arrays.
     */
    public static final int[] styleArrayL0 = new int[] { 2130968659, 2130968660, };
    public static final int[] styleArrayO0 = new int[] { 2130968659, };
    public static final int[] styleArrayQ0 = new int[] { 2130969091, 2130969175, };
    public static final int[] styleArrayT0 = new int[] { 16843017, 16843264, 2130969024, };
    public static final int[] styleArrayX0 = new int[] { 16843296, };
    /**
     * Holds 21 entries, indexes 0x00 to 0x14.
     */
    public static final int[] styleArrayZ0 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 2130968651, 2130968876, 2130968943, 2130969050, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969388, 2130969404, 2130969407, 2130969449, 2130969450, };
    public static final int[] styleArrayLowerT1 = new int[] { 2130968769, 2130969402, 2130969420, };
    public static final int[] styleArrayLowerX1 = new int[] { 16843277, 2130968902, 2130968903, 2130968904, 2130968905, 2130969320, 2130969378, 2130969617, 2130969618, 2130969619, };
    public static final int[] styleArrayG1 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969075, 2130969084, 2130969085, 2130969092, 2130969093, 2130969097, };
    public static final int[] styleArrayR1 = new int[] { 16843237, 2130968742, 2130968771, 2130968773, 2130968774, 2130968775, 2130969388, 2130969404, 2130969407, 2130969443, 2130969449, 2130969450, };
    /**
     * styleArrayLowerB2 and styleArrayLowerE2 hold the same two values but are separate array
     * objects. Comparing them with == gives false, and writing into one leaves the other
     * unchanged.
     */
    public static final int[] styleArrayLowerB2 = new int[] { 2130968737, 2130969594, };
    public static final int[] styleArrayLowerE2 = new int[] { 2130968737, 2130969594, };
    /**
     * A shared value's index depends on the array it sits in. 2130969404 is at index 0 here, but
     * in styleArrayM it is at index 16, after two smaller values and fourteen larger ones.
     */
    public static final int[] styleArrayLowerH2 = new int[] { 2130969404, 2130969407, };
    public static final int[] styleArrayLowerK2 = new int[] { 16843958, 16844159, 2130969174, };
    public static final int[] styleArrayLowerO2 = new int[] { 16842804, 16844159, 2130969174, };
    public static final int[] styleArrayLowerS2 = new int[] { 2130969315, 2130969454, 2130969552, };
    public static final int[] styleArrayLowerW2 = new int[] { 16842964, 16842973, 16843039, 2130968943, 2130969032, 2130969074, 2130969076, 2130969078, 2130969079, 2130969080, 2130969081, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969094, 2130969097, 2130969263, 2130969404, 2130969407, };
    /**
     * This array and the next two have length 1, so only index 0 is valid in them.
     */
    public static final int[] styleArrayS2 = new int[] { 2130969217, };
    public static final int[] styleArrayU2 = new int[] { 2130969070, };
    public static final int[] styleArrayW2 = new int[] { 2130968666, };
    public static final int[] styleArrayY2 = new int[] { 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, };
    public static final int[] styleArrayLowerJ3 = new int[] { 16843039, 2130968611, 2130968626, 2130968647, 2130968650, 2130968651, 2130968943, 2130969223, };
    public static final int[] styleArrayLowerS3 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969012, 2130969021, 2130969501, 2130969529, };
    public static final int[] styleArrayG3 = new int[] { 2130969527, };
    /**
     * The largest array, with 65 entries, so its indexes run from 0x00 to 0x40.
     */
    public static final int[] styleArrayI3 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968967, 2130969034, 2130969035, 2130969036, 2130969037, 2130969042, 2130969043, 2130969044, 2130969045, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969356, 2130969357, 2130969358, 2130969368, 2130969369, 2130969370, 2130969404, 2130969407, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969458, 2130969459, 2130969460, };
    /**
     * Holds three entries: one small value followed by two consecutive large ones.
     */
    public static final int[] styleArrayU4 = new int[] { 16842804, 2130968953, 2130968954, };

}
