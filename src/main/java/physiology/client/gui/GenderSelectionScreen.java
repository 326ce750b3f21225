/*
 * Shows a screen with male, female and random buttons that the player cannot dismiss until one is
 * pressed. Each button ends in selectGender, which sets a one-shot flag, sends the choice to the
 * server through PacketSyncGender, writes the gender name under GENDER_KEY in the local player's
 * persistent data, and then closes the screen. The genderSelected flag is shared state read by the
 * close override, the m_6913_ override and selectGender, and it must be set before the close call
 * or that call is ignored.
 */
package physiology.client.gui;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import physiology.capability.Gender;
import physiology.network.PacketSyncGender;

public class GenderSelectionScreen extends Screen {

    /**
     * Starts false and only ever becomes true, so it both blocks repeated selections and gates
     * closing.
     */
    private boolean genderSelected = false;
    private static final String GENDER_KEY = "physiology:gender";
    private static final Random RANDOM = new Random();

    public GenderSelectionScreen() {
        super(Component.m_237115_("screen.physiology.gender_selection"));
    }

    @Override
    protected void m_7856_() {
        // With f_96543_ of 400, centerX is 200, so the male button spans x 90 to 160, the female
        // button 240 to 310, and the random button 175 to 225 one row lower.
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Male button
        Button maleButton = Button.m_253074_(
                Component.m_237115_("gender.physiology.male"),
                button -> this.selectGender(Gender.MALE)
        ).m_252987_(centerX - 110, centerY - 20, 70, 20).m_253136_();

        // Female button
        Button femaleButton = Button.m_253074_(
                Component.m_237115_("gender.physiology.female"),
                button -> this.selectGender(Gender.FEMALE)
        ).m_252987_(centerX + 40, centerY - 20, 70, 20).m_253136_();

        // Random button
        Button randomButton = Button.m_253074_(
                Component.m_237115_("gender.physiology.random"),
                button -> this.selectRandomGender()
        ).m_252987_(centerX - 25, centerY + 10, 50, 20).m_253136_();

        this.m_142416_(maleButton);
        this.m_142416_(femaleButton);
        this.m_142416_(randomButton);
    }

    private void selectGender(Gender gender) {
        // A second click before the screen closes would otherwise send a second packet and write
        // again.
        if (this.genderSelected) return;

        // This is set before m_7379_ below because the override returns early while this flag is
        // false.
        this.genderSelected = true;

        // Send gender selection to server
        PacketSyncGender.sendToServer(gender);

        // Store the gender in the player's persistent data
        Player player = Minecraft.m_91087_().f_91074_;
        // With no local player, the packet is still sent but nothing is stored locally.
        if (player != null) {
            // The gender is stored as its enum constant name, for example MALE.
            player.getPersistentData().m_128359_(GENDER_KEY, gender.name());
        }

        // Close the screen
        this.m_7379_();
    }

    private void selectRandomGender() {
        // Randomly select male or female with 50/50 chance
        Gender randomGender = RANDOM.nextBoolean() ? Gender.MALE : Gender.FEMALE;
        this.selectGender(randomGender);
    }

    @Override
    public void m_7379_() {
        // Prevent closing without selecting gender
        if (!this.genderSelected) {
            // Returning here drops the close request, so the screen stays open.
            return;
        }
        super.m_7379_();
    }

    @Override
    public boolean m_6913_() {
        // Escape only closes the screen once a gender has been selected
        return this.genderSelected;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Render background
        this.m_280273_(guiGraphics);

        // Render widgets and text
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        // Draw title
        Component title = Component.m_237115_("screen.physiology.gender_selection.title");
        // The title is drawn after the super call so it sits above the widgets, 50 pixels above
        // the vertical center.
        guiGraphics.m_280653_(
                this.f_96547_,
                title,
                this.f_96543_ / 2,
                this.f_96544_ / 2 - 50,
                0xFFFFFF
        );
    }

    @Override
    public void m_280273_(GuiGraphics guiGraphics) {
        // This adds nothing to the parent; the render method calls it first so the background lies
        // under everything else.
        super.m_280273_(guiGraphics);
    }
}
