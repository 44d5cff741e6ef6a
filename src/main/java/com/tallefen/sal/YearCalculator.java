/*
 * Maps a year to one slot shared by three parallel tables of names, description texts and images,
 * using a single static index. setYear must run first. getName, getHoroscope and getImage then
 * read the same slot, so their results match until the next setYear. Because the state is static,
 * every caller shares one current year.
 */
package com.tallefen.sal;

import android.graphics.Bitmap;

public class YearCalculator
{
	/**
	 * Read with the same slot as the other tables. It must be assigned, with at least twelve
	 * bitmaps, before getImage is called, since getImage indexes it directly.
	 */
	public static Bitmap[] images;
	/**
	 * Order defines the cycle: slot 0 belongs to years equal to 6 modulo 12.
	 */
	private static final String yearNames[] =
	{
		"خوک",
		"موش",		
		"گاو",
		"ببر",
		"خرگوش",
		"اژدها",
		"مار",
		"اسب",
		"بز",
		"میمون",
		"خروس",
		"سگ"
	};
	/**
	 * Must match yearNames in length and order, since both are read with one index.
	 */
	private static final String horoscopes[] =
	{
		"عموما آرام و با صداقت.\n"
		+ " برای رسیدن به اهدافتان بسیار مصمم هستید و برای آن تلاش می‌کنید. دوستان زیادی ندارید اما نسبت به دوستانتان بسیار حساس و با محبت هستید.",
		
		"سخاوتمند، صادق و خلاق.\n"
		+ " معمولا با دقت عمل می‌کنید و گاهی مشکل‌پسند هستید.",
		
		"سختکوش، جدی و مسئولیت پذیر.\n"
		+ " گاهی با کار زیاد خودتان را خفه می کنید! کمی زود از کوره در می‌روید و متقاعد کردنتان برای تغییر نظرات و تصمیم‌هایتان مشکل است.",
		
		"مستقل، با اعتماد به نفس و احساسی.\n"
		+ " گاهی بی دقت یا خودخواه به نظر می‌رسید.",
		
		"تیزهوش، مهربان و مفید.\n"
		+ " کمی سنتی و علاقه‌مند به گذشته و نوستالژی! دوست دارید درباره ی افکار و احساسات خود با دیگران صحبت کنید.",
		
		"فان، دوست داشتنی، هنرمند و صادق.\n"
		+ " گاهی اوقات اعتماد به نفس کافی ندارید و توانایی‌هایتان را دست‌کم می‌گیرید. گاهی اوقات کارهای عجیب و خلاقانه‌ای ازتان سر می‌زند!",
		
		"بسیار جذاب و آرام.\n"
		+ " قادرید تصمیم های خوبی بگیرید و پیشنهادهای خوبی هم بدهید. گاهی کمی خودخواه می‌شوید.",
		
		"برونگرا، محبوب و شاد.\n"
		+ " روابط عمومی بسیار خوبی دارید ولی گاهی پرحرفی می‌کنید.",
		
		"بسیار هنرمند، با احساس و کمی خجالتی.\n"
		+ " مشکلات دیگران را به خوبی درک می‌کنید. گاهی اوقات خیلی دوست دارید حرف‌های دیگران را باور کنید!",
		
		"باهوش و دوست‌داشتنی.\n"
		+ " ایده‌های خلاقانه و جدیدی دارید و یادگیری سریعی دارید. گاهی هم کمی خساست به خرج می‌دهید.",
		
		"جذاب و با اعتماد به نفس.\n"
		+ " خیلی دوست دارید که موفق باشید. گاهی چیزهایی می‌گویید که دیگران را وادار کنید به شما غبطه بخورند.",
		
		"تیزهوش، مهربان و سیاست مدار.\n"
		+ " رابطه‌ی بسیار خوبی با دوستانتان دارید و با افراد مختلفی دوست هستید. اگر کسی برایتان فایده‌ای نداشته باشد دوستیتان با او کمرنگ می‌شود." 
	};
	
	/**
	 * Drawable resource IDs listed in the same order as yearNames.
	 */
	public final static int imageIDs[]=
	{
		R.drawable.khook,
		R.drawable.moosh,
		R.drawable.gav,
		R.drawable.babr,
		R.drawable.khargoosh,
		R.drawable.ezhdeha,
		R.drawable.maar,
		R.drawable.asb,
		R.drawable.boz,
		R.drawable.meymun,
		R.drawable.khoroos,
		R.drawable.sag
	};
	
	/**
	 * Starts at 0, so getters called before any setYear return the first entry of each table.
	 */
	private static int index = 0;
	
	/**
	 * 
	 * @param year From Hejri Shamsi Calendar
	 */
	public static void setYear(final int year)
	{
		// Shifts the year so that year 6 lands on slot 0, lifting a negative offset by 12 before
		// the modulo. For example, 1402 gives offset 1396 and index 4, while 0 gives offset -6,
		// lifted to 6. The index stays within 0..11 for every year from -6 upward.
		int offset = year - 6;
		index = (offset < 0 ? offset + 12 : offset) % 12;
	}
	
	public static String getName()
	{
		return yearNames[index];
	}
	
	public static String getHoroscope()
	{
		return horoscopes[index];
	}
	
	public static Bitmap getImage()
	{
		return images[index];
	}

}
