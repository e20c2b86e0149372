/*
 * Holds shared integer state and a fixed array of twelve SignalStep objects, each built with a
 * reference back to this registry. The constructor creates the steps in a fixed order, so each
 * step's array position is set: FirstStep at index 0 through TwelfthStep at index 11. The 195
 * public int slots have no initializers and all start at zero; any step holding the registry can
 * read and write them directly, since nothing here synchronizes access.
 */
package app.ads;

public final class StepRegistry {
    /**
     * Assigned only after all twelve steps are built, so a step constructor that read handlers
     * through its registry reference would see null.
     */
    public SignalStep[] handlers;
    /**
     * Slots A to M each come in groups of four: the base slot plus suffixes 0, 1 and 2.
     */
    public int slotA;
    public int slotA0;
    public int slotA1;
    public int slotA2;
    public int slotB;
    public int slotB0;
    public int slotB1;
    public int slotB2;
    public int slotC;
    public int slotC0;
    public int slotC1;
    public int slotC2;
    public int slotD;
    public int slotD0;
    public int slotD1;
    public int slotD2;
    public int slotE;
    public int slotE0;
    public int slotE1;
    public int slotE2;
    public int slotF;
    public int slotF0;
    public int slotF1;
    public int slotF2;
    public int slotG;
    public int slotG0;
    public int slotG1;
    public int slotG2;
    public int slotH;
    public int slotH0;
    public int slotH1;
    public int slotH2;
    public int slotI;
    public int slotI0;
    public int slotI1;
    public int slotI2;
    public int slotJ;
    public int slotJ0;
    public int slotJ1;
    public int slotJ2;
    public int slotK;
    public int slotK0;
    public int slotK1;
    public int slotK2;
    public int slotL;
    public int slotL0;
    public int slotL1;
    public int slotL2;
    public int slotM;
    public int slotM0;
    public int slotM1;
    public int slotM2;
    /**
     * From N to Z the groups have three slots, with no suffix 2.
     */
    public int slotN;
    public int slotN0;
    public int slotN1;
    public int slotO;
    public int slotO0;
    public int slotO1;
    public int slotP;
    public int slotP0;
    public int slotP1;
    public int slotQ;
    public int slotQ0;
    public int slotQ1;
    public int slotR;
    public int slotR0;
    public int slotR1;
    public int slotS;
    public int slotS0;
    public int slotS1;
    public int slotT;
    public int slotT0;
    public int slotT1;
    public int slotU;
    public int slotU0;
    public int slotU1;
    public int slotV;
    public int slotV0;
    public int slotV1;
    public int slotW;
    public int slotW0;
    public int slotW1;
    public int slotX;
    public int slotX0;
    public int slotX1;
    public int slotY;
    public int slotY0;
    public int slotY1;
    public int slotZ;
    public int slotZ0;
    public int slotZ1;
    /**
     * Lowercase a to z return to groups of four, giving 52 slots from A to M, 39 from N to Z and
     * 104 lowercase, 195 in total.
     */
    public int slota;
    public int slota0;
    public int slota1;
    public int slota2;
    public int slotb;
    public int slotb0;
    public int slotb1;
    public int slotb2;
    public int slotc;
    public int slotc0;
    public int slotc1;
    public int slotc2;
    public int slotd;
    public int slotd0;
    public int slotd1;
    public int slotd2;
    public int slote;
    public int slote0;
    public int slote1;
    public int slote2;
    public int slotf;
    public int slotf0;
    public int slotf1;
    public int slotf2;
    public int slotg;
    public int slotg0;
    public int slotg1;
    public int slotg2;
    public int sloth;
    public int sloth0;
    public int sloth1;
    public int sloth2;
    public int sloti;
    public int sloti0;
    public int sloti1;
    public int sloti2;
    public int slotj;
    public int slotj0;
    public int slotj1;
    public int slotj2;
    public int slotk;
    public int slotk0;
    public int slotk1;
    public int slotk2;
    public int slotl;
    public int slotl0;
    public int slotl1;
    public int slotl2;
    public int slotm;
    public int slotm0;
    public int slotm1;
    public int slotm2;
    public int slotn;
    public int slotn0;
    public int slotn1;
    public int slotn2;
    public int sloto;
    public int sloto0;
    public int sloto1;
    public int sloto2;
    public int slotp;
    public int slotp0;
    public int slotp1;
    public int slotp2;
    public int slotq;
    public int slotq0;
    public int slotq1;
    public int slotq2;
    public int slotr;
    public int slotr0;
    public int slotr1;
    public int slotr2;
    public int slots;
    public int slots0;
    public int slots1;
    public int slots2;
    public int slott;
    public int slott0;
    public int slott1;
    public int slott2;
    public int slotu;
    public int slotu0;
    public int slotu1;
    public int slotu2;
    public int slotv;
    public int slotv0;
    public int slotv1;
    public int slotv2;
    public int slotw;
    public int slotw0;
    public int slotw1;
    public int slotw2;
    public int slotx;
    public int slotx0;
    public int slotx1;
    public int slotx2;
    public int sloty;
    public int sloty0;
    public int sloty1;
    public int sloty2;
    public int slotz;
    public int slotz0;
    public int slotz1;
    public int slotz2;

    /**
     * Each step receives this registry while construction is still under way; the int slots
     * already hold zero then, because Java sets field defaults before the constructor body runs.
     */
    public StepRegistry() {
        // Array order is index order, so reordering these entries changes which step sits at each
        // position of handlers; the second argument is null for all twelve.
        this.handlers = new SignalStep[]{
            new FirstStep(this, null),
            new SecondStep(this, null),
            new ThirdStep(this, null),
            new FourthStep(this, null),
            new FifthStep(this, null),
            new SixthStep(this, null),
            new SeventhStep(this, null),
            new EighthStep(this, null),
            new NinthStep(this, null),
            new TenthStep(this, null),
            new EleventhStep(this, null),
            new TwelfthStep(this, null)};
    }
}
