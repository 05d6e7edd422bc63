/*
 * Runs one fixed, straight-line boolean circuit over the word fields of a CipherState.
 * BitslicePermutation is bound to one state object when it is built. process then reads that
 * object's fields, combines them with AND, OR, XOR and NOT, and writes the results back into the
 * same fields in a fixed order. The byte arrays passed to process play no part, so inputs must
 * already be in the state before the call, and results stay there afterwards. Many steps read a
 * field's old value just before it is overwritten, so the order of the statements is part of what
 * is computed.
 */
package unnamed;

/**
 * Keeps a reference to the CipherState it was built with, not a copy. Every process call reads
 * and rewrites that same object, and two instances built on one state share all its words.
 */
final class BitslicePermutation implements BlockTransform {
   /**
    * Only the constructor assigns this, so the null initializer never survives construction. A
    * null argument is stored as is and fails with NullPointerException on the first process
    * call.
    */
   private CipherState state = null;

   /**
    * Binds this instance to cipherState for its whole life. Nothing else here assigns the field,
    * so every later process call works on this same object.
    */
   BitslicePermutation(CipherState cipherState) {
      this.state = cipherState;
   }

   // Evaluates one fixed boolean circuit over the bitsliced words held in the shared state.
   // Both arrays are ignored here; all inputs and outputs live in the state.
   @Override
   public final void process(byte[] input, byte[] output) {
      // Every step is bitwise AND, OR, XOR or NOT, so each bit position of the words is an
      // independent run of the same circuit. No bit moves to another position. There are no
      // branches, lookups or shifts, so the sequence of operations never depends on the values.
      // sV, tc, sx, uN, th, wb, uk, vg, sH, sz, sZ and uP are only read here. Many other words are
      // both read and rewritten, so calling process twice on one state does not give the same
      // result twice.
      this.state.sw = this.state.sV & this.state.tJ;
      // These opening steps read the entry values of tJ, vf, tl and uQ, so they must run before
      // tJ, vf and uQ are overwritten further down. After this step and the next two, sw holds
      // ((sV & tJ) ^ vf | tl) & ~uQ. For example, sV=1, tJ=1, vf=0, tl=0, uQ=0 gives 1, while uQ=1
      // forces 0 whatever the other inputs are.
      this.state.sw = this.state.vf ^ this.state.sw;
      this.state.sw = this.state.sw | this.state.tl;
      this.state.sw = this.state.sw & ~this.state.uQ;
      // vR is only scratch here. It holds tt ^ (sV & ~sz) long enough to be folded into vk, and it
      // gets a new value before it is read again. The updated vk is then XORed into sw, so sw also
      // carries tt, sz and the entry vk.
      this.state.vR = this.state.sV & ~this.state.sz;
      this.state.vR = this.state.tt ^ this.state.vR;
      this.state.vk = this.state.vR ^ this.state.vk;
      this.state.sw = this.state.vk ^ this.state.sw;
      // The entry vV is an input to its own update: the step keeps the bits of sV where vV was 0.
      // That result, XORed with vY, is chained into ve and then into vO. vO is one of the prepared
      // words that td later switches.
      this.state.vV = this.state.sV & ~this.state.vV;
      this.state.vV = this.state.vY ^ this.state.vV;
      this.state.ve = this.state.vV ^ this.state.ve;
      this.state.vO = this.state.ve ^ this.state.vO;
      // sV & ~sz has to be computed again because vR, which held it briefly, was changed by the
      // XOR with tt. From here ve is scratch: tJ ^ (sV & ~sz) is XORed into us and then into vo.
      this.state.ve = this.state.sV & ~this.state.sz;
      this.state.ve = this.state.tJ ^ this.state.ve;
      this.state.us = this.state.ve ^ this.state.us;
      this.state.vo = this.state.us ^ this.state.vo;
      // us is refilled with sV & ~tt and chained through tn into tH. The entry us was already
      // consumed by the XOR into vo just above.
      this.state.us = this.state.sV & ~this.state.tt;
      this.state.tn = this.state.us ^ this.state.tn;
      this.state.tH = this.state.tn ^ this.state.tH;
      // vf is updated in place twice. First it becomes vU ^ (sV & vf) and is XORed into vI. Then
      // it is masked by tl and XORed with tO. vU and tO must still hold their entry values here,
      // because the block below rewrites both.
      this.state.vf = this.state.sV & this.state.vf;
      this.state.vf = this.state.vU ^ this.state.vf;
      this.state.vI = this.state.vf ^ this.state.vI;
      this.state.vf = this.state.tl & this.state.vf;
      this.state.vf = this.state.tO ^ this.state.vf;
      // wa is built in five steps: tl & ~(wa ^ sV), then XOR with uT, OR with uQ, and XOR with the
      // vI just updated. Where uQ=1, the OR sets that bit, so that bit of wa ends up as ~vI.
      this.state.wa = this.state.wa ^ this.state.sV;
      this.state.wa = this.state.tl & ~this.state.wa;
      this.state.wa = this.state.uT ^ this.state.wa;
      this.state.wa = this.state.uQ | this.state.wa;
      this.state.wa = this.state.vI ^ this.state.wa;
      // A four-step XOR chain. Afterwards sA equals its entry value XORed with the entry tZ, ut,
      // uU and uO. uU, ut and tZ are left holding partial sums, which the next steps overwrite.
      // Each step reads the word the step before it wrote, so the order is fixed.
      this.state.uU = this.state.uO ^ this.state.uU;
      this.state.ut = this.state.uU ^ this.state.ut;
      this.state.tZ = this.state.ut ^ this.state.tZ;
      this.state.sA = this.state.tZ ^ this.state.sA;
      // tZ, ut, uU, uO and vI are rebuilt from the new sA together with sQ and tg. For example, uU
      // becomes (sQ | sA) & ~sQ, which is just sA & ~sQ. With sA=1 it is 1 when sQ=0 and 0 when
      // sQ=1.
      this.state.tZ = this.state.sQ | this.state.sA;
      this.state.ut = this.state.tg | this.state.tZ;
      this.state.uU = this.state.tZ & ~this.state.sQ;
      // tZ ends as sA ^ ((sQ | sA) & ~tg). Where tg=1 the mask clears the OR term, so tZ is simply
      // sA.
      this.state.tZ = this.state.tZ & ~this.state.tg;
      this.state.tZ = this.state.sA ^ this.state.tZ;
      this.state.uO = this.state.sA & this.state.sQ;
      this.state.vI = this.state.tg | this.state.uO;
      this.state.vI = this.state.uU ^ this.state.vI;
      this.state.vF = this.state.vI ^ this.state.vF;
      // uO ^ (tg | uO) reduces to tg & ~uO. Where uO=1 both operands are 1 and cancel; where uO=0
      // only tg remains. So this uU differs from the value just folded into vF.
      this.state.uU = this.state.tg | this.state.uO;
      this.state.uU = this.state.uO ^ this.state.uU;
      this.state.uT = this.state.uO & ~this.state.tg;
      this.state.tO = this.state.tg | this.state.uO;
      this.state.tO = this.state.sY & this.state.tO;
      // uO ^ (uO & ~tg) leaves only uO & tg. The AND with its complement then makes vU equal to sY
      // & ~(uO & tg).
      this.state.vU = this.state.uO & ~this.state.tg;
      this.state.vU = this.state.uO ^ this.state.vU;
      this.state.vU = this.state.sY & ~this.state.vU;
      // uO is reused as vu & ~sA. Its earlier value, sA & sQ, has already been consumed by vI, uU,
      // uT, tO and vU.
      this.state.uO = this.state.vu & ~this.state.sA;
      this.state.ts = this.state.uO ^ this.state.ts;
      this.state.ts = this.state.uN | this.state.ts;
      // (tc & ~uO) ^ uO equals tc | uO, because the two operands never share a set bit. Clearing
      // uN then gives tn = (tc | uO) & ~uN. For example, tc=0, uO=1, uN=0 gives 1, and uN=1 always
      // gives 0.
      this.state.tn = this.state.tc & ~this.state.uO;
      this.state.tn = this.state.uO ^ this.state.tn;
      this.state.tn = this.state.tn & ~this.state.uN;
      // tc & ~uO is formed twice into us. The first copy is XORed with sA and then into ts; that
      // XOR changed us, so a fresh copy is needed for the later reads.
      this.state.us = this.state.tc & ~this.state.uO;
      this.state.us = this.state.sA ^ this.state.us;
      this.state.ts = this.state.us ^ this.state.ts;
      this.state.us = this.state.tc & ~this.state.uO;
      // ve = sA | uO feeds several words before it is replaced: tJ as ve & ~uN, an XOR into sX,
      // and vV as ve ^ tc. Then ve itself becomes uO ^ (tc & ve). The entry tJ was consumed by the
      // opening steps before this overwrite.
      this.state.ve = this.state.sA | this.state.uO;
      this.state.tJ = this.state.ve & ~this.state.uN;
      this.state.sX = this.state.ve ^ this.state.sX;
      this.state.vV = this.state.ve ^ this.state.tc;
      this.state.ve = this.state.tc & this.state.ve;
      this.state.ve = this.state.uO ^ this.state.ve;
      this.state.vY = this.state.ve & ~this.state.uN;
      // vk holds tc & ~sA. vR is set to ((uN | vk) ^ vV) | tu. Any bit position with tu=1 leaves
      // vR at 1 until ui is XORed into it later.
      this.state.vk = this.state.tc & ~this.state.sA;
      this.state.vR = this.state.uN | this.state.vk;
      this.state.vR = this.state.vV ^ this.state.vR;
      this.state.vR = this.state.tu | this.state.vR;
      // vV is redefined as sA ^ sQ and drives the next group, where sY and ub act as per-position
      // selectors. For instance, vG becomes ub & ~(tZ ^ (sY & ~vV)), so any position with ub=0
      // gives vG=0.
      this.state.vV = this.state.sA ^ this.state.sQ;
      this.state.tv = this.state.vV & ~this.state.tg;
      this.state.tv = this.state.sA ^ this.state.tv;
      this.state.vG = this.state.sY & ~this.state.vV;
      this.state.vG = this.state.tZ ^ this.state.vG;
      this.state.vG = this.state.ub & ~this.state.vG;
      this.state.ut = this.state.vV ^ this.state.ut;
      this.state.ut = this.state.sY & ~this.state.ut;
      this.state.ut = this.state.tv ^ this.state.ut;
      // tv is recomputed from vV & ~tg, this time XORed with sQ instead of sA; the sA form has
      // already gone into ut. This new tv is read twice, first for tZ and then for its own update,
      // so the tZ step must come first.
      this.state.tv = this.state.vV & ~this.state.tg;
      this.state.tv = this.state.sQ ^ this.state.tv;
      this.state.tZ = this.state.sY & ~this.state.tv;
      this.state.tZ = this.state.sA ^ this.state.tZ;
      this.state.tZ = this.state.ub & this.state.tZ;
      this.state.tZ = this.state.vF ^ this.state.tZ;
      this.state.tv = this.state.sY & ~this.state.tv;
      this.state.tv = this.state.uU ^ this.state.tv;
      this.state.tv = this.state.ub & ~this.state.tv;
      // uU becomes ub & (vI ^ (sY & ~vV)), and the final XOR adds ut from the earlier sY
      // selection.
      this.state.uU = this.state.sY & ~this.state.vV;
      this.state.uU = this.state.vI ^ this.state.uU;
      this.state.uU = this.state.ub & this.state.uU;
      this.state.uU = this.state.ut ^ this.state.uU;
      // uU is split by uN: ut takes uN | uU and uU keeps uU & uN. The OR must read uU before the
      // AND overwrites it. ut later goes into td and uU into vp.
      this.state.ut = this.state.uN | this.state.uU;
      this.state.uU = this.state.uU & this.state.uN;
      // uT, still uO & ~tg with uO equal to sA & sQ, takes vV and is chained into vU and vG. vG is
      // then used two ways: uN | vG goes through the XOR that updates uA, and uN & vG through the
      // XOR that updates vE.
      this.state.uT = this.state.vV ^ this.state.uT;
      this.state.vU = this.state.uT ^ this.state.vU;
      this.state.vG = this.state.vU ^ this.state.vG;
      this.state.vU = this.state.uN | this.state.vG;
      this.state.vU = this.state.tZ ^ this.state.vU;
      this.state.uA = this.state.vU ^ this.state.uA;
      // vU is set to uk ^ uA here and then left alone until it is read near the end to build vC.
      this.state.vU = this.state.uk ^ this.state.uA;
      this.state.vG = this.state.uN & this.state.vG;
      this.state.vG = this.state.tZ ^ this.state.vG;
      this.state.vE = this.state.vG ^ this.state.vE;
      // The new vE selects a group in which uL, uX, sB, vN and tB are each read in their old form,
      // to update tk, ub and ta, before being refilled from th and vE. None of the refilled words
      // is read again in this call, so their new values simply stay in the state.
      this.state.uL = this.state.vE & this.state.uL;
      this.state.uL = this.state.uX ^ this.state.uL;
      this.state.tk = this.state.uL ^ this.state.tk;
      // The refills are simple products: uL = vE ^ th, uX and tB = th & vE, sB and vN = th & ~vE.
      // With th=1 and vE=0 this gives uL=1, uX=tB=0 and sB=vN=1.
      this.state.uL = this.state.vE ^ this.state.th;
      this.state.uX = this.state.th & this.state.vE;
      this.state.sB = this.state.vE & ~this.state.sB;
      this.state.sB = this.state.vN ^ this.state.sB;
      this.state.ub = this.state.sB ^ this.state.ub;
      this.state.sB = this.state.th & ~this.state.vE;
      this.state.vN = this.state.th & ~this.state.vE;
      this.state.tB = this.state.vE & ~this.state.tB;
      this.state.tB = this.state.vM ^ this.state.tB;
      this.state.ta = this.state.tB ^ this.state.ta;
      this.state.tB = this.state.th & this.state.vE;
      // ua keeps its own bits where vE is 0, then takes vM and vu by XOR. vM and vu must still
      // hold their entry values here, since both are reassigned later.
      this.state.ua = this.state.ua & ~this.state.vE;
      this.state.ua = this.state.vM ^ this.state.ua;
      this.state.ua = this.state.ua ^ this.state.vu;
      // A second XOR chain produces td. tO takes uT, and the running sum flows through tv and ut
      // into td. Each step consumes the word the previous one wrote, so the order cannot change.
      this.state.tO = this.state.uT ^ this.state.tO;
      this.state.tv = this.state.tO ^ this.state.tv;
      this.state.ut = this.state.tv ^ this.state.ut;
      this.state.td = this.state.ut ^ this.state.td;
      // td now switches, position by position, the words prepared in the opening group. Each
      // update is X = td & X (or td & ~X) followed by an XOR with another word. So where td=0, vo
      // becomes the entry tL, and where td=1 it becomes tL ^ vo. The results are folded into vB,
      // sC and tq; tL must still be its entry value here.
      this.state.vo = this.state.td & this.state.vo;
      this.state.vo = this.state.tL ^ this.state.vo;
      this.state.vB = this.state.vo ^ this.state.vB;
      this.state.vO = this.state.td & this.state.vO;
      this.state.vO = this.state.wa ^ this.state.vO;
      this.state.sC = this.state.vO ^ this.state.sC;
      this.state.tH = this.state.td & ~this.state.tH;
      this.state.tH = this.state.tR ^ this.state.tH;
      this.state.tq = this.state.tH ^ this.state.tq;
      // The same product tq & ta goes into four words. Each copy is later changed on its own: tH
      // with vv, tR with vH, vO with us and wa with ti.
      this.state.tH = this.state.tq & this.state.ta;
      this.state.tR = this.state.tq & this.state.ta;
      this.state.vO = this.state.tq & this.state.ta;
      this.state.wa = this.state.tq & this.state.ta;
      // vf is the last prepared value switched by td. Combined with sw, it updates sQ, and vf is
      // then reused as ub | sQ with the new sQ. That vf is read once more near the end, where it
      // is XORed with sA & sQ.
      this.state.vf = this.state.td & ~this.state.vf;
      this.state.vf = this.state.sw ^ this.state.vf;
      this.state.sQ = this.state.vf ^ this.state.sQ;
      this.state.vf = this.state.ub | this.state.sQ;
      // vp is formed from uU and tv. It then drives a large block where most words are ANDed with
      // vp or ~vp, XORed with a second word, and then ORed with or masked by sx. sx is only read,
      // so a position with sx=1 sets every X | sx result there, and a position with sx=0 clears
      // every sx & X result.
      this.state.uU = this.state.tv ^ this.state.uU;
      this.state.vp = this.state.uU ^ this.state.vp;
      this.state.uG = this.state.uG & this.state.vp;
      this.state.uG = this.state.vL ^ this.state.uG;
      this.state.tD = this.state.tD & this.state.vp;
      this.state.tD = this.state.uo ^ this.state.tD;
      this.state.tD = this.state.tD & ~this.state.sx;
      this.state.tD = this.state.uG ^ this.state.tD;
      this.state.uG = this.state.vp & ~this.state.tY;
      this.state.uG = this.state.vP ^ this.state.uG;
      this.state.uG = this.state.uG | this.state.sx;
      this.state.vP = this.state.vp & ~this.state.vi;
      this.state.vP = this.state.sO ^ this.state.vP;
      this.state.vP = this.state.vP | this.state.sx;
      this.state.ul = this.state.vp & ~this.state.ul;
      this.state.ul = this.state.vi ^ this.state.ul;
      this.state.ul = this.state.sx & this.state.ul;
      // tz first becomes tj ^ (tz & vp), and that value is consumed when it is XORed into vH. Only
      // after that is tz rebuilt from sO and vp. Swapping these would feed the wrong tz into vH.
      this.state.tz = this.state.tz & this.state.vp;
      this.state.tz = this.state.tj ^ this.state.tz;
      // vL is updated from vp | vL and tY, then XORed into both uG and ul, so both receive the
      // same vL term.
      this.state.vL = this.state.vp | this.state.vL;
      this.state.vL = this.state.tY ^ this.state.vL;
      this.state.uG = this.state.vL ^ this.state.uG;
      this.state.ul = this.state.vL ^ this.state.ul;
      // uu takes vp by XOR and passes it into vP. vP was already ORed with sx above, so a position
      // with sx=1 ends here as ~uu.
      this.state.uu = this.state.uu ^ this.state.vp;
      this.state.vP = this.state.uu ^ this.state.vP;
      this.state.vH = this.state.vp & this.state.vH;
      this.state.vH = this.state.uo ^ this.state.vH;
      this.state.vH = this.state.vH | this.state.sx;
      this.state.vH = this.state.tz ^ this.state.vH;
      // The sO read here is still the entry value. The XOR with vp that changes sO comes a few
      // steps later, after uo has been built.
      this.state.tz = this.state.sO & ~this.state.vp;
      this.state.tz = this.state.sx | this.state.tz;
      this.state.uo = this.state.vp & ~this.state.uo;
      this.state.uo = this.state.um ^ this.state.uo;
      this.state.tz = this.state.uo ^ this.state.tz;
      this.state.uo = this.state.vp & ~this.state.sT;
      this.state.uo = this.state.tP ^ this.state.uo;
      this.state.uo = this.state.uo & ~this.state.sx;
      this.state.sO = this.state.sO ^ this.state.vp;
      this.state.uo = this.state.sO ^ this.state.uo;
      this.state.vc = this.state.vp & ~this.state.vc;
      this.state.vc = this.state.vy ^ this.state.vc;
      this.state.vc = this.state.sx | this.state.vc;
      this.state.vX = this.state.vp & this.state.vX;
      this.state.vX = this.state.vZ ^ this.state.vX;
      this.state.vc = this.state.vX ^ this.state.vc;
      // vX and vZ are refilled once the last vp selection has used them. Both start as tc & ~sA,
      // and vZ then becomes (uO ^ (tc & ~sA)) & ~uN, with uO still vu & ~sA.
      this.state.vX = this.state.tc & ~this.state.sA;
      this.state.vZ = this.state.tc & ~this.state.sA;
      this.state.vZ = this.state.uO ^ this.state.vZ;
      this.state.vZ = this.state.vZ & ~this.state.uN;
      // vy = vu | sA gives three copies of tc & ~vy. tP is XORed with uO while uO still holds vu &
      // ~sA. Only then is uO replaced by vy ^ (tc & ~vy), which equals vy | tc because the
      // operands share no set bits.
      this.state.vy = this.state.vu | this.state.sA;
      this.state.sO = this.state.tc & ~this.state.vy;
      this.state.tP = this.state.tc & ~this.state.vy;
      this.state.tP = this.state.uO ^ this.state.tP;
      this.state.uO = this.state.tc & ~this.state.vy;
      this.state.uO = this.state.vy ^ this.state.uO;
      // vy and um split sA by vu: vy takes sA & vu and um takes sA & ~vu. For example, sA=1, vu=0
      // gives vy=0 and um=1.
      this.state.vy = this.state.vu & this.state.sA;
      this.state.um = this.state.sA & ~this.state.vu;
      this.state.vZ = this.state.um ^ this.state.vZ;
      this.state.vZ = this.state.tu | this.state.vZ;
      this.state.vZ = this.state.ts ^ this.state.vZ;
      // (tc & ~um) ^ um is tc | um, by the same disjointness. ts then becomes uN & ~(tc | um),
      // takes vk (tc & ~sA) by XOR, and is ORed with tu.
      this.state.ts = this.state.tc & ~this.state.um;
      this.state.ts = this.state.um ^ this.state.ts;
      this.state.ts = this.state.uN & ~this.state.ts;
      this.state.ts = this.state.vk ^ this.state.ts;
      this.state.ts = this.state.tu | this.state.ts;
      // sA & ~um equals sA & vu, because um holds exactly the bits of sA where vu is 0. With sA=1
      // and vu=1, vk is 1; with vu=0 it is 0.
      this.state.vk = this.state.sA & ~this.state.um;
      this.state.uu = this.state.uN | this.state.vk;
      this.state.ui = this.state.vk ^ this.state.ui;
      this.state.vR = this.state.ui ^ this.state.vR;
      // (tc & um) ^ um leaves um & ~tc. This ui is read by the vL, tJ, vk and uu steps before it
      // is replaced.
      this.state.ui = this.state.tc & this.state.um;
      this.state.ui = this.state.um ^ this.state.ui;
      this.state.vL = this.state.ui & this.state.uN;
      this.state.vL = this.state.vk ^ this.state.vL;
      this.state.vL = this.state.tu | this.state.vL;
      this.state.tJ = this.state.ui ^ this.state.tJ;
      this.state.tJ = this.state.tu | this.state.tJ;
      this.state.vk = this.state.uN | this.state.ui;
      this.state.vk = this.state.ve ^ this.state.vk;
      this.state.vL = this.state.vk ^ this.state.vL;
      this.state.uu = this.state.ui ^ this.state.uu;
      this.state.uu = this.state.uu & ~this.state.tu;
      // ui is replaced by vu ^ sA, using vu and sA as they stand now. Nothing changes ui again
      // until the last step, so every later read of ui in this call sees this value.
      this.state.ui = this.state.vu ^ this.state.sA;
      this.state.us = this.state.ui ^ this.state.us;
      this.state.us = this.state.us & ~this.state.uN;
      this.state.us = this.state.uO ^ this.state.us;
      this.state.uu = this.state.us ^ this.state.uu;
      // uu becomes vL ^ (uP & ~uu) and is XORed into vb. Where uP=0, vb gains just vL; where uP=1,
      // it gains vL ^ ~uu.
      this.state.uu = this.state.uP & ~this.state.uu;
      this.state.uu = this.state.vL ^ this.state.uu;
      this.state.vb = this.state.uu ^ this.state.vb;
      // vb, sF and sV now drive a block whose results are later combined with td and ux. Here uu
      // becomes ux | (sV & vb & ~td), so any position with ux=1 gives 1. ux is read in its entry
      // form throughout this block.
      this.state.uu = this.state.sV & this.state.vb;
      this.state.uu = this.state.uu & ~this.state.td;
      this.state.uu = this.state.ux | this.state.uu;
      // vL is rebuilt as sF ^ vb now that the earlier vL has been consumed by uu. Products with sV
      // follow; for instance, ve becomes sF ^ (sV & sF & ~vb).
      this.state.vL = this.state.sF ^ this.state.vb;
      this.state.us = this.state.sV & this.state.vL;
      this.state.uO = this.state.vL ^ this.state.sV;
      this.state.vk = this.state.sF & ~this.state.vb;
      this.state.ve = this.state.sV & this.state.vk;
      this.state.ve = this.state.sF ^ this.state.ve;
      this.state.tY = this.state.ve | this.state.td;
      this.state.tY = this.state.sF ^ this.state.tY;
      this.state.tY = this.state.ux | this.state.tY;
      // vi first holds sV & vk and is read by uU and tv. It is narrowed with td only after both of
      // those reads.
      this.state.vi = this.state.sV & this.state.vk;
      this.state.uU = this.state.td & ~this.state.vi;
      this.state.uU = this.state.sF ^ this.state.uU;
      this.state.tv = this.state.td & ~this.state.vi;
      this.state.tv = this.state.vL ^ this.state.tv;
      this.state.vi = this.state.td & this.state.vi;
      this.state.vi = this.state.sV ^ this.state.vi;
      this.state.vi = this.state.vi & ~this.state.ux;
      this.state.vi = this.state.tv ^ this.state.vi;
      this.state.tv = this.state.sV & ~this.state.vk;
      this.state.tv = this.state.vb ^ this.state.tv;
      // (sV & ~vb) ^ vb simplifies to sV | vb. This value is used twice: once through vo, and
      // once, masked by ~td, kept in sw for the later XOR with uo.
      this.state.sw = this.state.sV & ~this.state.vb;
      this.state.sw = this.state.vb ^ this.state.sw;
      this.state.vo = this.state.sw & ~this.state.td;
      this.state.vo = this.state.sV ^ this.state.vo;
      this.state.vo = this.state.ux | this.state.vo;
      this.state.sw = this.state.sw & ~this.state.td;
      // vP is switched by vb, combined with ul and folded into tg. The new tg and sC then give a
      // set of two-input products: vP = sC ^ tg, ul = sC & tg, tO = sC | tg, tL and ut both tg &
      // ~sC, and uT and vM both sC & ~tg. With sC=1 and tg=0: vP=1, ul=0, tO=1, tL=ut=0 and
      // uT=vM=1.
      this.state.vP = this.state.vb & ~this.state.vP;
      this.state.vP = this.state.ul ^ this.state.vP;
      this.state.tg = this.state.vP ^ this.state.tg;
      this.state.vP = this.state.sC ^ this.state.tg;
      this.state.ul = this.state.sC & this.state.tg;
      this.state.tL = this.state.tg & ~this.state.ul;
      this.state.ut = this.state.tg & ~this.state.sC;
      this.state.tO = this.state.sC | this.state.tg;
      this.state.uT = this.state.tO & ~this.state.tg;
      this.state.vM = this.state.sC & ~this.state.tg;
      // vH is switched by vb and XORed with uG into ug. After that, vH and uG are both reused as
      // scratch for the next products.
      this.state.vH = this.state.vb & ~this.state.vH;
      this.state.vH = this.state.uG ^ this.state.vH;
      this.state.ug = this.state.vH ^ this.state.ug;
      this.state.vH = this.state.vb & this.state.sF;
      this.state.vH = this.state.sV & this.state.vH;
      this.state.vH = this.state.vk ^ this.state.vH;
      this.state.vH = this.state.td & this.state.vH;
      this.state.uG = this.state.sF | this.state.vb;
      this.state.vG = this.state.sV & ~this.state.uG;
      this.state.vG = this.state.vk ^ this.state.vG;
      this.state.vG = this.state.vG & ~this.state.td;
      this.state.vk = this.state.uG ^ this.state.sV;
      this.state.vH = this.state.vk ^ this.state.vH;
      this.state.tY = this.state.vH ^ this.state.tY;
      this.state.us = this.state.uG ^ this.state.us;
      this.state.us = this.state.us | this.state.td;
      this.state.us = this.state.ve ^ this.state.us;
      // tD is switched by vb, merged with vc and folded into tK. This vc is the one built in the
      // vp block; a fresh vc is made right after for va.
      this.state.tD = this.state.vb & ~this.state.tD;
      this.state.tD = this.state.vc ^ this.state.tD;
      this.state.tK = this.state.tD ^ this.state.tK;
      this.state.tD = this.state.sV & ~this.state.vb;
      this.state.tD = this.state.td & ~this.state.tD;
      // vc is built in eight steps and XORed into va: first sV, vb, vL, td and sF, then a mask by
      // ~ux, then us, then selection by sx with tY. Where sx=0 the AND clears the earlier terms,
      // so the word XORed into va is just tY.
      this.state.vc = this.state.sV & this.state.vb;
      this.state.vc = this.state.vL ^ this.state.vc;
      this.state.vc = this.state.vc | this.state.td;
      this.state.vc = this.state.sF ^ this.state.vc;
      this.state.vc = this.state.vc & ~this.state.ux;
      this.state.vc = this.state.us ^ this.state.vc;
      this.state.vc = this.state.sx & ~this.state.vc;
      this.state.vc = this.state.tY ^ this.state.vc;
      this.state.va = this.state.vc ^ this.state.va;
      this.state.uo = this.state.vb & ~this.state.uo;
      this.state.uo = this.state.tz ^ this.state.uo;
      this.state.sK = this.state.uo ^ this.state.sK;
      // uo is reset to vb & ~sF, and tz and sw are built on it. In the tz step, vb & ~uo reduces
      // to vb & sF.
      this.state.uo = this.state.vb & ~this.state.sF;
      this.state.tz = this.state.vb & ~this.state.uo;
      this.state.tz = this.state.td & ~this.state.tz;
      this.state.tz = this.state.ux | this.state.tz;
      this.state.tz = this.state.uU ^ this.state.tz;
      this.state.tz = this.state.sx & ~this.state.tz;
      // sw chains uo, ux, vG, sx and vi before it is XORed into ti. Where sx=0 the AND drops every
      // term except vi.
      this.state.sw = this.state.uo ^ this.state.sw;
      this.state.sw = this.state.ux | this.state.sw;
      this.state.sw = this.state.vG ^ this.state.sw;
      this.state.sw = this.state.sx & this.state.sw;
      this.state.sw = this.state.vi ^ this.state.sw;
      this.state.ti = this.state.sw ^ this.state.ti;
      // ti, ta, tq and ug now drive a long run of products. sw becomes ti & ta, and several words
      // reuse it; vi, for example, becomes ug & ~((tq & sw) ^ ti).
      this.state.sw = this.state.ti & this.state.ta;
      this.state.vi = this.state.tq & this.state.sw;
      this.state.vi = this.state.ti ^ this.state.vi;
      this.state.vi = this.state.ug & ~this.state.vi;
      this.state.vG = this.state.tq & this.state.sw;
      this.state.uU = this.state.tq & ~this.state.ti;
      this.state.uU = this.state.ta ^ this.state.uU;
      this.state.uU = this.state.uU | this.state.ug;
      // vc = ti & sC, so tY = sC & ~vc equals sC & ~ti.
      this.state.vc = this.state.ti & this.state.sC;
      this.state.tY = this.state.sC & ~this.state.vc;
      // wa still holds tq & ta from the td block. XORing in ti gives the form that ur and vI read
      // before wa is reset.
      this.state.wa = this.state.ti ^ this.state.wa;
      this.state.us = this.state.tq & ~this.state.ti;
      this.state.vL = this.state.ti & ~this.state.sC;
      // vH = ta ^ ti is the base for vk, tZ, vV, vI, tR, vF and vS. vV and vI both start as tq &
      // vH and are then developed separately.
      this.state.vH = this.state.ta ^ this.state.ti;
      this.state.vk = this.state.tq & ~this.state.vH;
      this.state.vk = this.state.ta ^ this.state.vk;
      this.state.vk = this.state.ug & this.state.vk;
      this.state.vk = this.state.ti ^ this.state.vk;
      this.state.tZ = this.state.tq & ~this.state.vH;
      this.state.tZ = this.state.sw ^ this.state.tZ;
      this.state.tZ = this.state.tZ & ~this.state.ug;
      this.state.vV = this.state.tq & this.state.vH;
      this.state.vI = this.state.tq & this.state.vH;
      this.state.tR = this.state.vH ^ this.state.tR;
      this.state.tR = this.state.tR & ~this.state.ug;
      this.state.vF = this.state.tq & ~this.state.vH;
      this.state.vQ = this.state.ti & this.state.sK;
      this.state.vW = this.state.ta | this.state.ti;
      this.state.us = this.state.vW ^ this.state.us;
      this.state.uD = this.state.us | this.state.ug;
      this.state.uD = this.state.vI ^ this.state.uD;
      this.state.vi = this.state.us ^ this.state.vi;
      this.state.vW = this.state.tq & ~this.state.vW;
      this.state.vW = this.state.sw ^ this.state.vW;
      this.state.tR = this.state.vW ^ this.state.tR;
      this.state.vW = this.state.ug & this.state.vW;
      this.state.sw = this.state.sC & ~this.state.ti;
      // us becomes ta & ~ti. The earlier us was last read by the uD and vi updates just above.
      this.state.us = this.state.ta & ~this.state.ti;
      this.state.vV = this.state.us ^ this.state.vV;
      this.state.uU = this.state.vV ^ this.state.uU;
      this.state.vV = this.state.us | this.state.ug;
      this.state.vS = this.state.tq & ~this.state.us;
      this.state.vO = this.state.us ^ this.state.vO;
      this.state.ur = this.state.vO & ~this.state.ug;
      this.state.ur = this.state.wa ^ this.state.ur;
      this.state.vO = this.state.vO & ~this.state.ug;
      this.state.vO = this.state.ta ^ this.state.vO;
      // us grows to (ta & ~ti) | ti, which is ta | ti, and is read by vD, vF and vI before being
      // reset.
      this.state.us = this.state.us | this.state.ti;
      this.state.vD = this.state.tq & this.state.us;
      this.state.vD = this.state.vD & ~this.state.ug;
      this.state.vF = this.state.us ^ this.state.vF;
      this.state.vF = this.state.ug & this.state.vF;
      this.state.vF = this.state.vI ^ this.state.vF;
      this.state.vI = this.state.tq & this.state.us;
      this.state.vI = this.state.us ^ this.state.vI;
      this.state.vI = this.state.vI & ~this.state.ug;
      this.state.vI = this.state.wa ^ this.state.vI;
      // wa is reset to ti | sC, so us = wa & ~sC equals ti & ~sC. ORing it with sK gives uF.
      this.state.wa = this.state.ti | this.state.sC;
      this.state.us = this.state.wa & ~this.state.sC;
      this.state.uF = this.state.sK | this.state.us;
      // vv = ti & ~ta is read by vG, vS and tH several times before it is overwritten with ti ^ sC
      // at the end of this group.
      this.state.vv = this.state.ti & ~this.state.ta;
      this.state.vG = this.state.vv ^ this.state.vG;
      this.state.vW = this.state.vG ^ this.state.vW;
      this.state.vG = this.state.vG & ~this.state.ug;
      this.state.vG = this.state.ti ^ this.state.vG;
      this.state.vS = this.state.vv ^ this.state.vS;
      this.state.vV = this.state.vS ^ this.state.vV;
      this.state.vS = this.state.tq & this.state.vv;
      this.state.vS = this.state.vH ^ this.state.vS;
      this.state.vD = this.state.vS ^ this.state.vD;
      this.state.tH = this.state.vv ^ this.state.tH;
      // tH is split by ug: vS takes (tH & ~ug) ^ vv, and tH keeps (tH & ~ug) ^ tq. The vS step
      // must come first because it reads tH before the overwrite.
      this.state.vS = this.state.tH & ~this.state.ug;
      this.state.vS = this.state.vv ^ this.state.vS;
      this.state.tH = this.state.tH & ~this.state.ug;
      this.state.tH = this.state.tq ^ this.state.tH;
      this.state.vv = this.state.ti ^ this.state.sC;
      // uo is still vb & ~sF here. The next steps mix it with sV, ux and td to build tD, which is
      // then added into tz; tz finally absorbs tc by XOR.
      this.state.vH = this.state.sV & this.state.uo;
      this.state.tD = this.state.vH ^ this.state.tD;
      this.state.tD = this.state.tD & ~this.state.ux;
      this.state.vH = this.state.td & ~this.state.uo;
      this.state.vH = this.state.uO ^ this.state.vH;
      this.state.tD = this.state.vH ^ this.state.tD;
      this.state.tz = this.state.tD ^ this.state.tz;
      this.state.tz = this.state.tz ^ this.state.tc;
      // uo is replaced by uG ^ (sV & ~uo) and then split by td: uG takes (td & ~uo) ^ tv and uo
      // takes (td & uo) ^ ve. The td & ~uo term must be read before uo is overwritten.
      this.state.uo = this.state.sV & ~this.state.uo;
      this.state.uo = this.state.uG ^ this.state.uo;
      this.state.uG = this.state.td & ~this.state.uo;
      this.state.uG = this.state.tv ^ this.state.uG;
      this.state.vo = this.state.uG ^ this.state.vo;
      this.state.vo = this.state.sx & ~this.state.vo;
      this.state.uo = this.state.td & this.state.uo;
      this.state.uo = this.state.ve ^ this.state.uo;
      this.state.uu = this.state.uo ^ this.state.uu;
      this.state.vo = this.state.uu ^ this.state.vo;
      // to is fed from vo, which combines uu with the sx-masked term. Right after, vo and uu are
      // both reset to sC & to, and uT becomes to & ~uT, where uT is still sC & ~tg.
      this.state.to = this.state.vo ^ this.state.to;
      this.state.vo = this.state.sC & this.state.to;
      this.state.uu = this.state.sC & this.state.to;
      this.state.uT = this.state.to & ~this.state.uT;
      // ui, still vu ^ sA, is XORed into sO and vX, which feed vY, tn, ts and finally sP. The tn
      // chain also goes through uP: its last step is ts ^ (uP & ~tn).
      this.state.sO = this.state.ui ^ this.state.sO;
      this.state.vY = this.state.sO ^ this.state.vY;
      this.state.vX = this.state.ui ^ this.state.vX;
      this.state.tn = this.state.vX ^ this.state.tn;
      this.state.ts = this.state.tn ^ this.state.ts;
      this.state.tn = this.state.tc & ~this.state.ui;
      this.state.tn = this.state.vu ^ this.state.tn;
      this.state.tn = this.state.tn & ~this.state.tu;
      this.state.tn = this.state.tP ^ this.state.tn;
      this.state.tn = this.state.uP & ~this.state.tn;
      this.state.tn = this.state.ts ^ this.state.tn;
      this.state.sP = this.state.tn ^ this.state.sP;
      // (sz | sP) & ~sz reduces to sP & ~sz. With sP=1 and sz=0 tn is 1; with sz=1 it is 0. This
      // tn, ORed with tf, is copied into ts, tP, vu and vX, which are then developed separately.
      this.state.tn = this.state.sz | this.state.sP;
      this.state.tn = this.state.tn & ~this.state.sz;
      this.state.ts = this.state.tf | this.state.tn;
      this.state.ts = this.state.sz ^ this.state.ts;
      this.state.tP = this.state.tf | this.state.tn;
      this.state.vu = this.state.tf | this.state.tn;
      this.state.vX = this.state.tf | this.state.tn;
      this.state.sO = this.state.sz & ~this.state.sP;
      this.state.sO = this.state.sO & ~this.state.tf;
      this.state.sO = this.state.tn ^ this.state.sO;
      this.state.sO = this.state.vg & ~this.state.sO;
      // tn and uo split sz by sP: tn = sP & sz and uo = sz & ~tn, which is sz & ~sP.
      this.state.tn = this.state.sP & this.state.sz;
      this.state.uo = this.state.sz & ~this.state.tn;
      this.state.ve = this.state.tf | this.state.uo;
      this.state.ve = this.state.tn ^ this.state.ve;
      this.state.tn = this.state.sP & ~this.state.sz;
      this.state.tP = this.state.tn ^ this.state.tP;
      this.state.tP = this.state.vg & ~this.state.tP;
      this.state.uG = this.state.tn & ~this.state.tf;
      this.state.uG = this.state.vg & ~this.state.uG;
      this.state.tn = this.state.tn & ~this.state.tf;
      this.state.tn = this.state.uo ^ this.state.tn;
      this.state.tP = this.state.tn ^ this.state.tP;
      this.state.uG = this.state.tn ^ this.state.uG;
      this.state.tn = this.state.vg & this.state.sP;
      // uo = sP ^ sz feeds vu, tn and ts. vu is then switched by vg and masked by sH.
      this.state.uo = this.state.sP ^ this.state.sz;
      this.state.vu = this.state.uo ^ this.state.vu;
      this.state.tn = this.state.vu ^ this.state.tn;
      this.state.vu = this.state.vg & this.state.uo;
      this.state.vu = this.state.ts ^ this.state.vu;
      this.state.vu = this.state.vu & this.state.sH;
      this.state.ts = this.state.tf | this.state.uo;
      this.state.ts = this.state.sP ^ this.state.ts;
      this.state.sO = this.state.ts ^ this.state.sO;
      this.state.vu = this.state.sO ^ this.state.vu;
      // vu is split by uQ: sO takes uQ & ~vu and vu keeps vu & ~uQ. Both read uQ as it was on
      // entry, since uQ is rewritten only much later. The sO value must be taken before vu is
      // masked.
      this.state.sO = this.state.uQ & ~this.state.vu;
      this.state.vu = this.state.vu & ~this.state.uQ;
      this.state.ts = this.state.tf | this.state.uo;
      this.state.ts = this.state.sz ^ this.state.ts;
      this.state.tv = this.state.vg & ~this.state.ts;
      this.state.tv = this.state.vX ^ this.state.tv;
      this.state.tv = this.state.sH & this.state.tv;
      this.state.tv = this.state.tP ^ this.state.tv;
      this.state.sO = this.state.tv ^ this.state.sO;
      this.state.tG = this.state.sO ^ this.state.tG;
      // tG switches eight pairs built earlier from ti, ta, tq and ug. Each is X = tG & X (or tG &
      // ~X) followed by an XOR with a second word. Further down, ty merges the eight results two
      // at a time into the updates of uQ, tH, ud and sF.
      this.state.vS = this.state.tG & this.state.vS;
      this.state.vS = this.state.vG ^ this.state.vS;
      this.state.vi = this.state.tG & this.state.vi;
      this.state.vi = this.state.vV ^ this.state.vi;
      this.state.ur = this.state.tG & ~this.state.ur;
      this.state.ur = this.state.vI ^ this.state.ur;
      this.state.vO = this.state.tG & ~this.state.vO;
      this.state.vO = this.state.vD ^ this.state.vO;
      this.state.tZ = this.state.tG & ~this.state.tZ;
      this.state.tZ = this.state.tR ^ this.state.tZ;
      this.state.uD = this.state.tG & this.state.uD;
      this.state.uD = this.state.vF ^ this.state.uD;
      this.state.vW = this.state.tG & ~this.state.vW;
      this.state.vW = this.state.uU ^ this.state.vW;
      this.state.tH = this.state.tG & this.state.tH;
      this.state.tH = this.state.vk ^ this.state.tH;
      // vu here is vu & ~uQ from above. XOR with tv folds it into tw.
      this.state.vu = this.state.tv ^ this.state.vu;
      this.state.tw = this.state.vu ^ this.state.tw;
      // ts is rebuilt from vg and sz, masked by sH and XORed with tn, and uo follows the same
      // pattern with ve and uG. uG then combines uQ & ~uo with ts and is folded into sG.
      this.state.ts = this.state.vg & ~this.state.ts;
      this.state.ts = this.state.sz ^ this.state.ts;
      this.state.ts = this.state.sH & ~this.state.ts;
      this.state.ts = this.state.tn ^ this.state.ts;
      this.state.uo = this.state.vg & this.state.uo;
      this.state.uo = this.state.ve ^ this.state.uo;
      this.state.uo = this.state.sH & this.state.uo;
      this.state.uo = this.state.uG ^ this.state.uo;
      this.state.uG = this.state.uQ & ~this.state.uo;
      this.state.uG = this.state.ts ^ this.state.uG;
      this.state.sG = this.state.uG ^ this.state.sG;
      // sG and tk give four products. uG = (sG & ~tk) ^ tk is sG | tk; ve = sG & tk; tn = (sG &
      // tk) ^ tk is tk & ~sG; later ve = sG & ~tk. With sG=0 and tk=1: uG=1, the first ve=0 and
      // tn=1.
      this.state.uG = this.state.sG & ~this.state.tk;
      this.state.uG = this.state.tk ^ this.state.uG;
      this.state.ve = this.state.sG & this.state.tk;
      this.state.tn = this.state.sG & this.state.tk;
      this.state.tn = this.state.tk ^ this.state.tn;
      this.state.vu = this.state.tn & ~this.state.va;
      this.state.vu = this.state.ve ^ this.state.vu;
      this.state.tn = this.state.tn & ~this.state.va;
      this.state.ve = this.state.sG & ~this.state.tk;
      // uo is finished as ((uo & ~uQ) ^ ts) ^ uP. The uQ & ~uo term above had to read uo before
      // this mask.
      this.state.uo = this.state.uo & ~this.state.uQ;
      this.state.uo = this.state.ts ^ this.state.uo;
      this.state.uo = this.state.uo ^ this.state.uP;
      // uo and ua now form the products read by the uJ block. tv = (uo & ~ua) | ua is uo | ua, the
      // same as vk. vV = ua & ~(ua & ~uo) is ua & uo, the same as vD. uU and vF both start as tK |
      // vk, and vF then also takes vI = ua & ~uo.
      this.state.ts = this.state.uo & ~this.state.ua;
      this.state.tv = this.state.ts | this.state.ua;
      this.state.vk = this.state.uo | this.state.ua;
      this.state.uU = this.state.tK | this.state.vk;
      this.state.vF = this.state.tK | this.state.vk;
      this.state.tR = this.state.uo ^ this.state.ua;
      this.state.vD = this.state.ua & this.state.uo;
      this.state.vI = this.state.ua & ~this.state.uo;
      this.state.vF = this.state.vI ^ this.state.vF;
      this.state.vV = this.state.ua & ~this.state.vI;
      // uR collects vG, vY and vZ under tu and uP masks and is XORed into uY. uR is then reset to
      // sv ^ uY, with sv as it stands before the uY group rewrites it.
      this.state.vG = this.state.tc & this.state.ui;
      this.state.vG = this.state.vy ^ this.state.vG;
      this.state.uR = this.state.vG ^ this.state.uR;
      this.state.uR = this.state.uR & ~this.state.tu;
      this.state.uR = this.state.vY ^ this.state.uR;
      this.state.uR = this.state.uP & this.state.uR;
      this.state.uR = this.state.vZ ^ this.state.uR;
      this.state.uY = this.state.uR ^ this.state.uY;
      this.state.uR = this.state.sv ^ this.state.uY;
      // uY now switches a group of words masked by sZ: a position with sZ=1 sets every sZ | X
      // result, and every & ~sZ result clears there. vY, for instance, becomes vw ^ (sZ | (vh ^
      // (uY & ~tr))), using the new vw.
      this.state.vZ = this.state.tf | this.state.uY;
      this.state.vY = this.state.uY & ~this.state.tr;
      this.state.vY = this.state.vh ^ this.state.vY;
      this.state.vY = this.state.sZ | this.state.vY;
      this.state.vG = this.state.uw & ~this.state.uY;
      this.state.vG = this.state.wb ^ this.state.vG;
      this.state.vG = this.state.sZ | this.state.vG;
      this.state.vw = this.state.uY & ~this.state.vw;
      this.state.vw = this.state.sy ^ this.state.vw;
      this.state.vY = this.state.vw ^ this.state.vY;
      this.state.vw = this.state.uY & this.state.sJ;
      this.state.vw = this.state.sN ^ this.state.vw;
      this.state.vw = this.state.sZ | this.state.vw;
      this.state.vw = this.state.uR ^ this.state.vw;
      this.state.vh = this.state.uY & ~this.state.vh;
      this.state.vh = this.state.tr ^ this.state.vh;
      this.state.vh = this.state.sZ | this.state.vh;
      // (uY & uw) ^ uw leaves uw & ~uY. uR then becomes ((tr & ~sZ) ^ tr) | th, which is (tr & sZ)
      // | th.
      this.state.tr = this.state.uY & this.state.uw;
      this.state.tr = this.state.uw ^ this.state.tr;
      this.state.uR = this.state.tr & ~this.state.sZ;
      this.state.uR = this.state.tr ^ this.state.uR;
      this.state.uR = this.state.uR | this.state.th;
      // tr is reassigned as uY & ~uk and reused for sN, sy and vy. vy = tr & tf overwrites the
      // earlier sA & vu value, which the vG step has already consumed.
      this.state.tr = this.state.uY & ~this.state.uk;
      this.state.sN = this.state.uA & this.state.tr;
      this.state.sy = this.state.tr ^ this.state.uA;
      this.state.sy = this.state.sy & this.state.tf;
      this.state.sy = this.state.sy & ~this.state.wb;
      this.state.vy = this.state.tr & this.state.tf;
      // uE collects the uY-switched vC together with sM and uR. Then uR = tk ^ uE starts the
      // products of uE, tk and sG below, many of them masked by va.
      this.state.vC = this.state.uY & ~this.state.vC;
      this.state.vC = this.state.vd ^ this.state.vC;
      this.state.sM = this.state.vC ^ this.state.sM;
      this.state.uR = this.state.sM ^ this.state.uR;
      this.state.uE = this.state.uR ^ this.state.uE;
      this.state.uR = this.state.tk ^ this.state.uE;
      this.state.sM = this.state.uR ^ this.state.sG;
      this.state.sM = this.state.sM | this.state.va;
      // vC and vd both start as sG & ~uR. vd then becomes uR ^ (sG & ~uR), which is uR | sG,
      // before it is ORed with va.
      this.state.vC = this.state.sG & ~this.state.uR;
      this.state.vd = this.state.sG & ~this.state.uR;
      this.state.vd = this.state.uR ^ this.state.vd;
      this.state.vd = this.state.vd | this.state.va;
      this.state.sO = this.state.uE & ~this.state.tk;
      this.state.ve = this.state.sO ^ this.state.ve;
      this.state.ve = this.state.va & this.state.ve;
      this.state.ve = this.state.uG ^ this.state.ve;
      this.state.tP = this.state.uE & ~this.state.sO;
      this.state.tP = this.state.sG & ~this.state.tP;
      this.state.tP = this.state.sO ^ this.state.tP;
      this.state.tP = this.state.tP | this.state.va;
      this.state.vX = this.state.sG & this.state.sO;
      this.state.vX = this.state.vX & ~this.state.va;
      this.state.tD = this.state.sO & ~this.state.va;
      this.state.tD = this.state.sG ^ this.state.tD;
      this.state.vH = this.state.sO ^ this.state.sG;
      this.state.uO = this.state.vH | this.state.va;
      this.state.uO = this.state.uG ^ this.state.uO;
      // uG is split by va: uR takes uG | va and uG becomes uG ^ va. The OR must read uG before the
      // XOR replaces it.
      this.state.uG = this.state.sG & ~this.state.sO;
      this.state.uG = this.state.uR ^ this.state.uG;
      this.state.uR = this.state.uG | this.state.va;
      this.state.uG = this.state.uG ^ this.state.va;
      // sD = tk & ~uE, and vC = uE | sD, which is uE | tk. This vC is read by uc, vT, vH and vA
      // before sD is narrowed to sG & sD.
      this.state.sD = this.state.tk & ~this.state.uE;
      this.state.vC = this.state.sD ^ this.state.vC;
      this.state.tn = this.state.vC ^ this.state.tn;
      this.state.vC = this.state.uE | this.state.sD;
      this.state.uc = this.state.sG & this.state.vC;
      this.state.uc = this.state.sD ^ this.state.uc;
      this.state.vT = this.state.va & this.state.vC;
      this.state.vT = this.state.vH ^ this.state.vT;
      this.state.vH = this.state.sG & this.state.vC;
      this.state.vH = this.state.sO ^ this.state.vH;
      this.state.vH = this.state.vH ^ this.state.va;
      this.state.vA = this.state.sG & this.state.vC;
      this.state.vA = this.state.uE ^ this.state.vA;
      this.state.vA = this.state.vA | this.state.va;
      this.state.sD = this.state.sG & this.state.sD;
      this.state.sD = this.state.sO ^ this.state.sD;
      this.state.vA = this.state.sD ^ this.state.vA;
      this.state.sD = this.state.sG & this.state.uE;
      this.state.tP = this.state.sD ^ this.state.tP;
      this.state.sD = this.state.sG & this.state.uE;
      this.state.sO = this.state.tk & this.state.uE;
      this.state.sD = this.state.sO ^ this.state.sD;
      this.state.vd = this.state.sD ^ this.state.vd;
      this.state.sO = this.state.sO ^ this.state.sG;
      this.state.uR = this.state.sO ^ this.state.uR;
      this.state.sO = this.state.uE | this.state.tk;
      this.state.sO = this.state.sG & ~this.state.sO;
      this.state.sO = this.state.vC ^ this.state.sO;
      this.state.sO = this.state.sO & ~this.state.va;
      this.state.sO = this.state.uc ^ this.state.sO;
      // un, uq, uc, sD, vt, uZ and vq are built from uY, uA, uk, tf and wb and combined into sy,
      // which is folded into uJ. Here vC is reused as uk & uY, and uc starts as (uA & uY) ^ vC,
      // which is uY & (uA ^ uk).
      this.state.un = this.state.uY & ~this.state.un;
      this.state.un = this.state.uq ^ this.state.un;
      this.state.un = this.state.un & ~this.state.sZ;
      this.state.uq = this.state.uk ^ this.state.uY;
      this.state.vy = this.state.uq ^ this.state.vy;
      this.state.vy = this.state.wb | this.state.vy;
      this.state.uc = this.state.uA & this.state.uY;
      this.state.vC = this.state.uk & this.state.uY;
      this.state.uc = this.state.vC ^ this.state.uc;
      this.state.uc = this.state.tf | this.state.uc;
      this.state.sD = this.state.uA & ~this.state.vC;
      this.state.sD = this.state.vC ^ this.state.sD;
      this.state.sD = this.state.sD & ~this.state.wb;
      this.state.vt = this.state.uA & ~this.state.vC;
      this.state.vt = this.state.tr ^ this.state.vt;
      this.state.vt = this.state.vt & ~this.state.tf;
      this.state.uZ = this.state.uA & ~this.state.vC;
      this.state.uZ = this.state.uY ^ this.state.uZ;
      this.state.vt = this.state.uZ ^ this.state.vt;
      this.state.sy = this.state.vt ^ this.state.sy;
      this.state.sy = this.state.vg | this.state.sy;
      this.state.vt = this.state.uA & this.state.vC;
      this.state.vt = this.state.tr ^ this.state.vt;
      this.state.vt = this.state.vt & ~this.state.tf;
      // uZ = uA & ~(uY & ~vC). Since vC is uk & uY, a position with uY=1 and uk=0 makes uY & ~vC
      // equal 1, so uZ is 0 there.
      this.state.uZ = this.state.uY & ~this.state.vC;
      this.state.uZ = this.state.uA & ~this.state.uZ;
      this.state.vq = this.state.uA & this.state.vC;
      this.state.vq = this.state.tf | this.state.vq;
      this.state.vq = this.state.uq ^ this.state.vq;
      this.state.sD = this.state.vq ^ this.state.sD;
      this.state.sy = this.state.sD ^ this.state.sy;
      this.state.uJ = this.state.sy ^ this.state.uJ;
      // uJ now switches the products built from uo, ua, vI and tK. Most results are ORed with or
      // masked by tK, so a position with tK=1 sets every tK | X result.
      this.state.tv = this.state.uJ & this.state.tv;
      this.state.tv = this.state.vI ^ this.state.tv;
      this.state.tv = this.state.tK | this.state.tv;
      // (uJ & ~vI) ^ vI is uJ | vI. Further down, the same shape with uJ & vI gives vI & ~uJ. With
      // uJ=1 and vI=0 the first is 1 and the second is 0.
      this.state.sy = this.state.uJ & ~this.state.vI;
      this.state.sy = this.state.vI ^ this.state.sy;
      this.state.sD = this.state.tK | this.state.sy;
      this.state.vq = this.state.uJ & ~this.state.vI;
      this.state.uq = this.state.uJ & this.state.vI;
      this.state.uq = this.state.ua ^ this.state.uq;
      this.state.tP = this.state.uJ & this.state.tP;
      this.state.tP = this.state.uR ^ this.state.tP;
      this.state.uR = this.state.uJ & this.state.uo;
      this.state.uR = this.state.tR ^ this.state.uR;
      this.state.vm = this.state.tK | this.state.uR;
      this.state.uS = this.state.tK | this.state.uR;
      this.state.tI = this.state.uJ & this.state.tR;
      this.state.uU = this.state.tI ^ this.state.uU;
      this.state.tI = this.state.uJ & this.state.ts;
      this.state.vj = this.state.uJ & this.state.uo;
      this.state.vj = this.state.vj & ~this.state.tK;
      this.state.vj = this.state.uq ^ this.state.vj;
      this.state.sM = this.state.uJ & ~this.state.sM;
      this.state.sM = this.state.tD ^ this.state.sM;
      this.state.sM = this.state.vB & this.state.sM;
      this.state.ts = this.state.ts ^ this.state.uJ;
      this.state.ts = this.state.tK | this.state.ts;
      this.state.ts = this.state.sy ^ this.state.ts;
      this.state.sy = this.state.uJ & this.state.vI;
      this.state.sy = this.state.vI ^ this.state.sy;
      this.state.sy = this.state.sy & ~this.state.tK;
      this.state.tD = this.state.tK & ~this.state.uJ;
      // vI is overwritten with uJ & vI only after every earlier step in this block has read the
      // old vI.
      this.state.vI = this.state.uJ & this.state.vI;
      this.state.vI = this.state.uo ^ this.state.vI;
      this.state.vI = this.state.tK | this.state.vI;
      this.state.uq = this.state.uJ & ~this.state.uo;
      this.state.uq = this.state.ua ^ this.state.uq;
      this.state.uh = this.state.uq & this.state.tK;
      this.state.uh = this.state.uR ^ this.state.uh;
      this.state.uS = this.state.uq ^ this.state.uS;
      this.state.vD = this.state.uJ & this.state.vD;
      this.state.vD = this.state.vk ^ this.state.vD;
      this.state.vm = this.state.vD ^ this.state.vm;
      this.state.vD = this.state.uJ & ~this.state.ua;
      this.state.vD = this.state.uo ^ this.state.vD;
      this.state.vI = this.state.vD ^ this.state.vI;
      this.state.vA = this.state.uJ & ~this.state.vA;
      this.state.vA = this.state.sO ^ this.state.vA;
      this.state.vD = this.state.uJ & ~this.state.uo;
      this.state.vD = this.state.vk ^ this.state.vD;
      this.state.vX = this.state.uJ & ~this.state.vX;
      this.state.vX = this.state.uG ^ this.state.vX;
      this.state.sM = this.state.vX ^ this.state.sM;
      this.state.sJ = this.state.sM ^ this.state.sJ;
      this.state.sM = this.state.uJ & ~this.state.tR;
      this.state.sM = this.state.vV ^ this.state.sM;
      this.state.sM = this.state.tK | this.state.sM;
      this.state.sM = this.state.vD ^ this.state.sM;
      this.state.vD = this.state.uJ & this.state.uo;
      this.state.vD = this.state.uo ^ this.state.vD;
      this.state.sD = this.state.vD ^ this.state.sD;
      this.state.vH = this.state.vH | this.state.uJ;
      this.state.vH = this.state.sO ^ this.state.vH;
      this.state.vd = this.state.uJ & ~this.state.vd;
      this.state.vd = this.state.ve ^ this.state.vd;
      this.state.vd = this.state.vd & this.state.vB;
      this.state.vd = this.state.tP ^ this.state.vd;
      // vd, switched by uJ and masked by vB, is folded into ux. Every read of the entry ux comes
      // earlier, in the vb block, so this update has to stay after them.
      this.state.ux = this.state.vd ^ this.state.ux;
      this.state.tn = this.state.uJ & this.state.tn;
      this.state.tn = this.state.vu ^ this.state.tn;
      this.state.tn = this.state.vB & ~this.state.tn;
      this.state.tn = this.state.vA ^ this.state.tn;
      // tn takes tT and vA gets its complement. vA is not read again in this call, so the
      // complement simply stays in the state. uO and vH below follow the same pattern, with tf.
      this.state.tn = this.state.tn ^ this.state.tT;
      this.state.vA = ~this.state.tn;
      this.state.uO = this.state.uJ & ~this.state.uO;
      this.state.uO = this.state.vT ^ this.state.uO;
      this.state.uO = this.state.vB & ~this.state.uO;
      this.state.uO = this.state.vH ^ this.state.uO;
      this.state.uO = this.state.uO ^ this.state.tf;
      this.state.vH = ~this.state.uO;
      // tR is toggled by uJ and merged into tv, which at this point holds the uJ-switched form of
      // uo | ua.
      this.state.tR = this.state.tR ^ this.state.uJ;
      this.state.tv = this.state.tR ^ this.state.tv;
      // vn and vh gather uY-switched terms masked by wb and th. vh is then combined with the new
      // vG and sv and XORed into tu. sv is rewritten here only after uR read it at the start of
      // the uY group.
      this.state.vn = this.state.uY & this.state.vn;
      this.state.vn = this.state.wb ^ this.state.vn;
      this.state.vh = this.state.vn ^ this.state.vh;
      this.state.vh = this.state.th | this.state.vh;
      this.state.vn = this.state.uA & this.state.uY;
      this.state.vn = this.state.uY ^ this.state.vn;
      this.state.vn = this.state.vn & ~this.state.tf;
      this.state.vn = this.state.uk ^ this.state.vn;
      this.state.vn = this.state.wb | this.state.vn;
      this.state.tR = this.state.uA & ~this.state.uY;
      this.state.tR = this.state.tR & ~this.state.tf;
      this.state.sv = this.state.uY & ~this.state.sv;
      this.state.sv = this.state.sW ^ this.state.sv;
      this.state.vG = this.state.sv ^ this.state.vG;
      this.state.vh = this.state.vG ^ this.state.vh;
      this.state.tu = this.state.vh ^ this.state.tu;
      // vh and vG both start as tu & ~tz and are later combined with different words.
      this.state.vh = this.state.tu & ~this.state.tz;
      this.state.vG = this.state.tu & ~this.state.tz;
      this.state.tQ = this.state.uY & ~this.state.tQ;
      this.state.tQ = this.state.uw ^ this.state.tQ;
      this.state.tQ = this.state.tQ & ~this.state.sZ;
      // un takes uW and, masked by ~th, is XORed with vY before it updates ty. tQ, built just
      // above, is used later for sY.
      this.state.uW = this.state.uY & ~this.state.uW;
      this.state.uW = this.state.tA ^ this.state.uW;
      this.state.un = this.state.uW ^ this.state.un;
      this.state.un = this.state.un & ~this.state.th;
      this.state.un = this.state.vY ^ this.state.un;
      this.state.ty = this.state.un ^ this.state.ty;
      // ty merges the four tG pairs. Each output is ty & X (or ty & ~X) XORed with the partner
      // word. So where ty=0, the word XORed into uQ is vW, tH is set to tZ ^ wb, the word XORed
      // into ud is uD, and the word XORed into sF is vi. None of the complements stored next to
      // them is read again in this call.
      this.state.vO = this.state.ty & ~this.state.vO;
      this.state.vO = this.state.vW ^ this.state.vO;
      this.state.uQ = this.state.vO ^ this.state.uQ;
      this.state.vO = ~this.state.uQ;
      this.state.tH = this.state.ty & this.state.tH;
      this.state.tH = this.state.tZ ^ this.state.tH;
      this.state.tH = this.state.tH ^ this.state.wb;
      this.state.tZ = ~this.state.tH;
      this.state.vS = this.state.ty & ~this.state.vS;
      this.state.vS = this.state.uD ^ this.state.vS;
      this.state.ud = this.state.vS ^ this.state.ud;
      this.state.vS = ~this.state.ud;
      this.state.ur = this.state.ty & this.state.ur;
      this.state.ur = this.state.vi ^ this.state.ur;
      this.state.sF = this.state.ur ^ this.state.sF;
      // ur is reused as uY ^ uA and folded into uc. Then ur = uk | uY starts another set of
      // uA-based products, several of which reuse vC as scratch.
      this.state.ur = this.state.uY ^ this.state.uA;
      this.state.uc = this.state.ur ^ this.state.uc;
      this.state.ur = this.state.uk | this.state.uY;
      this.state.vi = this.state.uA & ~this.state.ur;
      this.state.vi = this.state.vC ^ this.state.vi;
      this.state.vC = this.state.uA & this.state.ur;
      this.state.vC = this.state.ur ^ this.state.vC;
      this.state.vC = this.state.tf | this.state.vC;
      this.state.vC = this.state.vi ^ this.state.vC;
      this.state.sN = this.state.ur ^ this.state.sN;
      this.state.sN = this.state.sN & ~this.state.wb;
      this.state.sN = this.state.vC ^ this.state.sN;
      this.state.vC = this.state.uA & ~this.state.ur;
      this.state.vC = this.state.uk ^ this.state.vC;
      this.state.vC = this.state.vC & ~this.state.tf;
      this.state.vC = this.state.vU ^ this.state.vC;
      this.state.vy = this.state.vC ^ this.state.vy;
      this.state.vC = this.state.uA & ~this.state.ur;
      this.state.vC = this.state.tr ^ this.state.vC;
      this.state.vC = this.state.vC & this.state.tf;
      this.state.vC = this.state.uk ^ this.state.vC;
      // vn collects vC, vg and sN and is XORed into sA. This is the second change to sA in this
      // call, and every product below reads the new value.
      this.state.vn = this.state.vC ^ this.state.vn;
      this.state.vn = this.state.vn | this.state.vg;
      this.state.vn = this.state.sN ^ this.state.vn;
      this.state.sA = this.state.vn ^ this.state.sA;
      // The new sA, with ub, sQ, tu and tz, gives many two-input products, several equal by
      // construction. vn and uD both start as sA & ~ub. vU and vi are both tu & sN. sv, un and uf
      // start as tu & sA, and vT, ve and sO as tu & ~sA.
      this.state.vn = this.state.sA & ~this.state.ub;
      this.state.sN = this.state.sA & ~this.state.tz;
      this.state.vC = this.state.sA & ~this.state.sN;
      this.state.vC = this.state.tu & ~this.state.vC;
      this.state.vG = this.state.sN ^ this.state.vG;
      this.state.tr = this.state.sN ^ this.state.tu;
      this.state.vU = this.state.tu & this.state.sN;
      this.state.vi = this.state.tu & this.state.sN;
      this.state.uD = this.state.sA & ~this.state.ub;
      this.state.uD = this.state.sQ ^ this.state.uD;
      this.state.vW = this.state.sA & ~this.state.sQ;
      // un = sA ^ sQ is read by vY, uW, tA, uw and vu, and only then reused for sQ | sA.
      this.state.un = this.state.sA ^ this.state.sQ;
      this.state.vY = this.state.ub | this.state.un;
      this.state.uW = this.state.un & ~this.state.ub;
      this.state.tA = this.state.ub | this.state.un;
      this.state.uw = this.state.un & ~this.state.ub;
      this.state.sv = this.state.tu & this.state.sA;
      this.state.vT = this.state.tu & ~this.state.sA;
      this.state.vu = this.state.ub | this.state.sA;
      this.state.vu = this.state.un ^ this.state.vu;
      this.state.un = this.state.sQ | this.state.sA;
      this.state.vd = this.state.ub | this.state.un;
      // un & ~sQ, with un equal to sQ | sA, reduces to sA & ~sQ. Both tP and vd are built from it.
      this.state.un = this.state.un & ~this.state.sQ;
      this.state.tP = this.state.ub | this.state.un;
      this.state.vd = this.state.un ^ this.state.vd;
      this.state.un = this.state.tu & this.state.sA;
      this.state.ve = this.state.tu & ~this.state.sA;
      this.state.sO = this.state.tz | this.state.sA;
      this.state.vD = this.state.sO ^ this.state.tu;
      this.state.vV = this.state.tu & ~this.state.sO;
      this.state.vV = this.state.tz ^ this.state.vV;
      this.state.vX = this.state.tu & ~this.state.sO;
      this.state.vh = this.state.sO ^ this.state.vh;
      this.state.vh = this.state.uo & ~this.state.vh;
      this.state.sO = this.state.tu & ~this.state.sA;
      this.state.sO = this.state.sN ^ this.state.sO;
      // uG = sA & sQ gives vk = sQ & ~uG, which is sQ & ~sA; with sQ=1 and sA=0, vk is 1. uG is
      // also XORed into vf.
      this.state.uG = this.state.sA & this.state.sQ;
      this.state.vk = this.state.sQ & ~this.state.uG;
      this.state.vY = this.state.vk ^ this.state.vY;
      this.state.uw = this.state.vk ^ this.state.uw;
      this.state.uq = this.state.ub | this.state.vk;
      this.state.uq = this.state.vk ^ this.state.uq;
      this.state.vf = this.state.uG ^ this.state.vf;
      // uG is reset to tz & ~sA and added into vC, un and vi. ORing it with sA gives uR = tz | sA.
      this.state.uG = this.state.tz & ~this.state.sA;
      this.state.vk = this.state.tu & ~this.state.uG;
      this.state.vC = this.state.uG ^ this.state.vC;
      this.state.un = this.state.uG ^ this.state.un;
      this.state.vi = this.state.uG ^ this.state.vi;
      this.state.uR = this.state.uG | this.state.sA;
      this.state.vU = this.state.uR ^ this.state.vU;
      this.state.vk = this.state.uR ^ this.state.vk;
      this.state.vk = this.state.uo & this.state.vk;
      this.state.uR = this.state.tu & ~this.state.uG;
      this.state.uR = this.state.uG ^ this.state.uR;
      this.state.tN = this.state.tu & this.state.uG;
      this.state.tN = this.state.sN ^ this.state.tN;
      this.state.ve = this.state.uG ^ this.state.ve;
      this.state.vx = this.state.uG ^ this.state.tu;
      this.state.uf = this.state.tu & this.state.sA;
      this.state.uf = this.state.tz ^ this.state.uf;
      // ue = tz ^ sA feeds tm, uj and vT before it is reset to sQ & ~sA for vn.
      this.state.ue = this.state.tz ^ this.state.sA;
      this.state.tm = this.state.tu & this.state.ue;
      this.state.tm = this.state.tz ^ this.state.tm;
      this.state.uj = this.state.ue ^ this.state.tu;
      this.state.vT = this.state.ue ^ this.state.vT;
      this.state.ue = this.state.sQ & ~this.state.sA;
      this.state.vn = this.state.ue ^ this.state.vn;
      this.state.tM = this.state.sA ^ this.state.ub;
      // ur still holds uk | uY, so clearing uY leaves uk & ~uY. tf is rewritten here for the first
      // time in this call, after every earlier read of its entry value.
      this.state.ur = this.state.ur & ~this.state.uY;
      this.state.tf = this.state.tf | this.state.ur;
      this.state.tf = this.state.uZ ^ this.state.tf;
      this.state.tf = this.state.tf & ~this.state.wb;
      this.state.uZ = this.state.uA & ~this.state.uY;
      this.state.uZ = this.state.uY ^ this.state.uZ;
      this.state.vt = this.state.uZ ^ this.state.vt;
      this.state.tf = this.state.vt ^ this.state.tf;
      this.state.tf = this.state.tf & ~this.state.vg;
      this.state.tf = this.state.vy ^ this.state.tf;
      this.state.uH = this.state.tf ^ this.state.uH;
      // Once uH is updated, tf is reused. tf, uZ, uB and te all start as ug & ~uH, and vt and uK
      // as uH | ug.
      this.state.tf = this.state.ug & ~this.state.uH;
      this.state.vy = this.state.ug ^ this.state.uH;
      this.state.vt = this.state.uH | this.state.ug;
      this.state.uZ = this.state.ug & ~this.state.uH;
      this.state.uK = this.state.uH | this.state.ug;
      this.state.uB = this.state.ug & ~this.state.uH;
      this.state.te = this.state.ug & ~this.state.uH;
      // (ug & ~uH) ^ ug is ug & uH. It is then masked by uE and used to clear va, so te ends as va
      // & ~(ug & uH & uE).
      this.state.te = this.state.ug ^ this.state.te;
      this.state.te = this.state.te & this.state.uE;
      this.state.te = this.state.va & ~this.state.te;
      // sY is updated from tV, tQ, th and vw. The new sY then drives, together with to, tw, tg,
      // sC, tO and vM, the remaining products, which end up in tV, uC, vo, sW, vr, uW and other
      // words.
      this.state.tV = this.state.uY & ~this.state.tV;
      this.state.tV = this.state.sW ^ this.state.tV;
      this.state.tQ = this.state.tV ^ this.state.tQ;
      this.state.tQ = this.state.tQ | this.state.th;
      this.state.tQ = this.state.vw ^ this.state.tQ;
      this.state.sY = this.state.tQ ^ this.state.sY;
      this.state.tQ = this.state.tO & ~this.state.sY;
      this.state.tQ = this.state.tg ^ this.state.tQ;
      this.state.tQ = this.state.to | this.state.tQ;
      this.state.vw = this.state.vM & ~this.state.sY;
      this.state.vw = this.state.vM ^ this.state.vw;
      this.state.tV = this.state.vw & ~this.state.to;
      this.state.vW = this.state.vW & this.state.sY;
      this.state.vW = this.state.uq ^ this.state.vW;
      this.state.vW = this.state.tg & this.state.vW;
      // sW = to & ~(sC ^ (sY | tO)), so where to=0 it is 0 whatever sY holds.
      this.state.sW = this.state.sY | this.state.tO;
      this.state.sW = this.state.sC ^ this.state.sW;
      this.state.sW = this.state.to & ~this.state.sW;
      this.state.uW = this.state.sY & ~this.state.uW;
      this.state.uW = this.state.vd ^ this.state.uW;
      this.state.vd = this.state.ut & ~this.state.sY;
      // (sY | tg) ^ tg leaves sY & ~tg. vr is read by tV and vo before it is masked by ~to.
      this.state.vr = this.state.sY | this.state.tg;
      this.state.vr = this.state.tg ^ this.state.vr;
      this.state.tV = this.state.vr ^ this.state.tV;
      this.state.vo = this.state.vr ^ this.state.vo;
      this.state.vo = this.state.tw & ~this.state.vo;
      this.state.vo = this.state.tV ^ this.state.vo;
      this.state.vr = this.state.vr & ~this.state.to;
      // tV is reused as sY | sC. uC and sI each take to & ~tV, and tV itself then keeps to & ~tV,
      // so both reads must come before tV is narrowed.
      this.state.tV = this.state.sY | this.state.sC;
      this.state.uC = this.state.to & ~this.state.tV;
      this.state.uC = this.state.ut ^ this.state.uC;
      this.state.uC = this.state.tw & this.state.uC;
      this.state.sI = this.state.to & ~this.state.tV;
      this.state.sI = this.state.vd ^ this.state.sI;
      this.state.uC = this.state.sI ^ this.state.uC;
      this.state.tV = this.state.to & ~this.state.tV;
      this.state.tV = this.state.tg ^ this.state.tV;
      this.state.tV = this.state.tw & ~this.state.tV;
      // tL, currently tg & ~sC, is ORed with sY and XORed with tO before being added into uT. uT
      // then feeds tV and is replaced by vP ^ sY.
      this.state.tL = this.state.sY | this.state.tL;
      this.state.tL = this.state.tO ^ this.state.tL;
      this.state.uT = this.state.tL ^ this.state.uT;
      this.state.tV = this.state.uT ^ this.state.tV;
      this.state.uT = this.state.vP ^ this.state.sY;
      this.state.vr = this.state.uT ^ this.state.vr;
      this.state.vY = this.state.vY & ~this.state.sY;
      this.state.vY = this.state.uq ^ this.state.vY;
      this.state.vY = this.state.tg & ~this.state.vY;
      // ul still holds sC & tg. ul & ~sY is computed twice: first into uq with vM, then into ul
      // itself, which is then masked by to.
      this.state.uq = this.state.ul & ~this.state.sY;
      this.state.uq = this.state.vM ^ this.state.uq;
      this.state.uu = this.state.uq ^ this.state.uu;
      this.state.uu = this.state.tw & this.state.uu;
      this.state.tQ = this.state.uq ^ this.state.tQ;
      this.state.ul = this.state.ul & ~this.state.sY;
      this.state.ul = this.state.to & ~this.state.ul;
      this.state.ul = this.state.uT ^ this.state.ul;
      this.state.uD = this.state.sY & this.state.uD;
      this.state.uD = this.state.tM ^ this.state.uD;
      // tM is overwritten with to | sY only after its old value, sA ^ ub, has been folded into uD.
      this.state.tM = this.state.to | this.state.sY;
      this.state.uu = this.state.tM ^ this.state.uu;
      this.state.tA = this.state.sY | this.state.tA;
      this.state.tA = this.state.ue ^ this.state.tA;
      this.state.tA = this.state.tg & this.state.tA;
      this.state.tA = this.state.uD ^ this.state.tA;
      this.state.ue = this.state.sY & this.state.ue;
      this.state.ue = this.state.tP ^ this.state.ue;
      this.state.ue = this.state.tg & ~this.state.ue;
      this.state.ue = this.state.uW ^ this.state.ue;
      this.state.uW = this.state.vM & ~this.state.sY;
      this.state.uW = this.state.vP ^ this.state.uW;
      this.state.uW = this.state.uW & ~this.state.to;
      this.state.uW = this.state.vw ^ this.state.uW;
      this.state.uW = this.state.tw & ~this.state.uW;
      this.state.vn = this.state.sY & this.state.vn;
      this.state.vn = this.state.vu ^ this.state.vn;
      this.state.vY = this.state.vn ^ this.state.vY;
      this.state.uw = this.state.sY & ~this.state.uw;
      this.state.uw = this.state.vf ^ this.state.uw;
      this.state.vW = this.state.uw ^ this.state.vW;
      this.state.uw = this.state.tO & ~this.state.sY;
      this.state.uw = this.state.ut ^ this.state.uw;
      this.state.uw = this.state.uw & ~this.state.to;
      this.state.uw = this.state.uT ^ this.state.uw;
      this.state.uW = this.state.uw ^ this.state.uW;
      this.state.vP = this.state.sY | this.state.vP;
      this.state.vP = this.state.tO ^ this.state.vP;
      this.state.sW = this.state.vP ^ this.state.sW;
      this.state.sW = this.state.tw & ~this.state.sW;
      this.state.sW = this.state.vr ^ this.state.sW;
      this.state.vr = this.state.sC & ~this.state.sY;
      this.state.vr = this.state.sC ^ this.state.vr;
      this.state.vr = this.state.vr & ~this.state.to;
      this.state.vr = this.state.sY ^ this.state.vr;
      this.state.vr = this.state.tw & this.state.vr;
      this.state.vr = this.state.tQ ^ this.state.vr;
      // vM is narrowed last, after every earlier step that reads the sC & ~tg value it held: ~sY
      // and to select it, and tw gates the result.
      this.state.vM = this.state.vM & ~this.state.sY;
      this.state.vM = this.state.vM & this.state.to;
      this.state.vM = this.state.tw & ~this.state.vM;
      this.state.vM = this.state.ul ^ this.state.vM;
      // ul is reused as uA & uk & ~uY and added into vZ and tR. vZ is masked by ~vg, tR keeps the
      // wb | (...) ^ uc form, and their XOR updates sS.
      this.state.ul = this.state.uk & ~this.state.uY;
      this.state.ul = this.state.uA & this.state.ul;
      this.state.vZ = this.state.ul ^ this.state.vZ;
      this.state.vZ = this.state.wb | this.state.vZ;
      this.state.vZ = this.state.ur ^ this.state.vZ;
      this.state.vZ = this.state.vZ & ~this.state.vg;
      this.state.tR = this.state.ul ^ this.state.tR;
      this.state.tR = this.state.wb | this.state.tR;
      this.state.tR = this.state.uc ^ this.state.tR;
      this.state.vZ = this.state.tR ^ this.state.vZ;
      this.state.sS = this.state.vZ ^ this.state.sS;
      // ui still holds the vu ^ sA value formed earlier in this call and becomes tc & ~ui. Where
      // tc=0, the stored ui is 0.
      this.state.ui = this.state.tc & ~this.state.ui;
   }
}
